/*
 * Exposes DefaultsHolder.defaults as a static defaultContext. It is read once during class
 * initialization, after DispatcherDefaults.INSTANCE is loaded.
 */
package unnamed;

public abstract class SharedDefaults2 {
    public static final DefaultContext defaultContext;

    static {
        Defaults defaults = DispatcherDefaults.INSTANCE;
        defaultContext = DefaultsHolder.defaults;
    }
}
