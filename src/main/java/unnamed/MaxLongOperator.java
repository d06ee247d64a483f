/*
 * A LongBinaryOperator that returns the larger of its two arguments. The byte tag selects a
 * branch, but every branch computes Math.max.
 */
package unnamed;

import java.util.function.LongBinaryOperator;

public final class MaxLongOperator
implements LongBinaryOperator {
    public final byte $operatingSystem;

    public MaxLongOperator(byte b) {
        this.$operatingSystem = b;
    }

    @Override
    public final long applyAsLong(long l, long l2) {
        switch (this.$operatingSystem) {
            default: {
                // For example, (3, -7) gives 3.
                return Math.max(l, l2);
            }
            case 1: {
                return Math.max(l, l2);
            }
            case 0: 
        }
        return Math.max(l, l2);
    }
}
