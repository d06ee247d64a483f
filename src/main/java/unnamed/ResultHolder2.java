/*
 * Plain mutable holder for a closed flag, an atomic reference and a float state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder2 {
    public boolean closed;
    public AtomicReference reference;
    public ParcelableFloatState state;
}
