/*
 * Stateless empty sequence: iterating it yields no elements, and take() returns this same shared
 * instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements Source, ChainSource {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }

    @Override
    public final Source take() {
        return INSTANCE;
    }
}
