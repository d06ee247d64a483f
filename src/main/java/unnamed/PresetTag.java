package unnamed;

/**
 * Holds a value that the factory creates on the first getValue call; later calls return it.
 */
public final class PresetTag {
    private CipherProvider2 factory;
    private Object value;

    public PresetTag(CipherProvider2 factory) {
        this.factory = factory;
    }

    public final synchronized Object getValue() {
        if (factory != null) {
            value = factory.invoke();
            factory = null;
        }
        return value;
    }
}
