/*
 * Wraps one byte so that equality and hash code depend only on it. fromValue builds the instances,
 * and loading the class passes the instances for 0, 1 and 2 to kw1.u.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class FlashMode {
    static {
        kw1.u(new FlashMode[]{fromValue(0), fromValue(1), fromValue(2)});
    }

    public byte value;

    @Override
    public final boolean equals(Object obj) {
        byte b = this.value;
        return (obj instanceof FlashMode) && b == ((FlashMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return PresetHelper.concatWithIntAndSuffix(this.value, "FlashMode(value=", ")");
    }

    public static final FlashMode fromValue(int i) {
        FlashMode flashMode = new FlashMode();
        // The cast keeps only the low 8 bits, so fromValue(256) equals fromValue(0).
        flashMode.value = (byte) i;
        // The fence orders the field write before the new object is handed back.
        VarHandle.storeStoreFence();
        return flashMode;
    }
}
