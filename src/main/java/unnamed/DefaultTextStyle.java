/*
 * Exposes Default, built once at class initialization by passing i54.d and a y62 value to i54.a.
 */
package unnamed;

public abstract class DefaultTextStyle {

    public static final i54 Default;

    static {
        y62 style = new y62(v62.b, 0, 0);
        i54 base = i54.d;
        o43 preloaded = nw0.a;
        Default = i54.a(base, 0L, 0L, null, null, 0L, 0L, style, 15204351);
    }
}
