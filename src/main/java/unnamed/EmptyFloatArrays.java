/*
 * Builds, in its static initializer, the metadata layout of an empty hash-based float collection
 * from a requested capacity of zero, then publishes a zero-length float array as EMPTY.
 */
package unnamed;

import java.util.Arrays;

public abstract class EmptyFloatArrays
{
    public static final float[] EMPTY;
    
    static {
        long[] metadata = EmptySets.EMPTY_METADATA;
        final int capacity = EmptySets.capacityFor(0);
        int max;
        // A positive capacity is normalized and raised to at least 7, while zero keeps max at 0
        // and the shared empty metadata.
        if (capacity > 0) {
            max = Math.max(7, EmptySets.normalize(capacity));
        }
        else {
            max = 0;
        }
        if (max != 0) {
            // Each long holds eight metadata bytes; for example, max 7 gives (22 & ~7) >> 3 = 2
            // longs.
            final int size = (max + 15 & ~7) >> 3;
            metadata = new long[size];
            Arrays.fill(metadata, 0, size, -9187201950435737472L);
        }
        // marks the sentinel byte at slot index max
        final int index = max >> 3;
        // Byte index max sits in long max >> 3 at bit offset (max & 7) * 8; max 0 gives long 0,
        // bits 0 to 7.
        final int shift = (max & 7) << 3;
        final long current = metadata[index];
        final long mask = 255L << shift;
        metadata[index] = current & ~mask | mask;
        final float[] values = new float[max];
        EMPTY = new float[0];
    }
}
