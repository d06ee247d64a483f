/*
 * Builds one fc0 at class load, setting its H before publishing it.
 */
package unnamed;

public final class PlatformHolder {
    public static final fc0 instance;

    static {
        fc0 holder = new fc0((byte) 11);
        // H gets l() only when e51.d() is true, otherwise it stays null.
        holder.H = e51.d() ? holder.l() : null;
        instance = holder;
    }
}
