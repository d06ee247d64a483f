/*
 * Builds one iv3 around a bf2 made with 13, plus an rm0 made with 1, once at class load.
 */
package unnamed;

public abstract class SharedCodecs {
    public static final iv3 codec;
    public static final rm0 encoder;

    static {
        bf2 factory = new bf2((byte) 13);
        codec = new iv3(factory);
        encoder = new rm0((byte) 1);
    }
}
