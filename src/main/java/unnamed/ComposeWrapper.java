/*
 * Subclass of NodeCache that only passes its zi1 factory to the superclass.
 */
package unnamed;

public final class ComposeWrapper extends NodeCache {
    public ComposeWrapper(zi1 factory) {
        super(factory);
    }
}
