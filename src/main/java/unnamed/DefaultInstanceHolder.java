/*
 * Creates one DefaultInstanceHolder during class initialization and exposes it through the static
 * instance field.
 */
package unnamed;

public final class DefaultInstanceHolder extends BaseHolder {

    public static final DefaultInstanceHolder instance;

    static {
        DefaultInstanceHolder tmp = new DefaultInstanceHolder();
        instance = tmp;
    }
}
