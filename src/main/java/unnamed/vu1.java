/*
 * Holds one static LazyValue that wraps a SelectorFunction and is created when the class loads.
 */
package unnamed;

public abstract class vu1 {
    public static final LazyValue defaultDecoder;

    static {
        SelectorFunction factory = new SelectorFunction((byte) 27);
        defaultDecoder = new LazyValue(factory);
    }
}
