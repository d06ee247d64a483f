/*
 * Holds one shared default local built from a LocalDefaultValue instance.
 */
package unnamed;

public abstract class LocalsHolder {
    public static final ComposeWrapper defaultLocal = new ComposeWrapper(new LocalDefaultValue((byte) 0));
}
