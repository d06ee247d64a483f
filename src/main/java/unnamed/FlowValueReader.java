/*
 * Node whose read ignores the composition locals passed in and returns the current value of its
 * flow field, which must be set first.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class FlowValueReader implements Node {
    public StorageBackend flow;

    @Override
    public final Object read(CompositionLocalMap values) {
        return this.flow.getValue();
    }
}
