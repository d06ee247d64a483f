/*
 * Wraps one byte mode value, with equality, hashing and printing based only on that byte, and
 * exposes a fixed list of eight instances made through the factory.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class AwbMode {
    /**
     * The list order is 0, 1, 6, 5, 2, 3, 8, 7, which is not numeric order.
     */
    public static final List ALL_MODES =
            BundleFactory.listOf(new AwbMode[]{of(0), of(1), of(6), of(5), of(2), of(3), of(8), of(7)});
    public byte value;

    @Override
    public final boolean equals(Object other) {
        byte mode = this.value;
        return (other instanceof AwbMode) && mode == ((AwbMode) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return CommonUtils.concatWithIntAndSuffix(value, "AwbMode(value=", ")");
    }

    public static final AwbMode of(int mode) {
        AwbMode awb = new AwbMode();
        // Only the low eight bits of the int are kept, so 256 is stored as 0.
        awb.value = (byte) mode;
        VarHandle.storeStoreFence();
        return awb;
    }
}
