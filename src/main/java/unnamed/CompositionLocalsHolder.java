/*
 * Creates a static composition local once at class load, defaulting to a LocalsHolder of variant
 * 2.
 */
package unnamed;

public abstract class CompositionLocalsHolder {
    public static final ProvidableLocal defaultLocalsProvider;

    static {
        defaultLocalsProvider = LocalFactory.staticLocalOf(new LocalsHolder((byte) 2));
    }
}
