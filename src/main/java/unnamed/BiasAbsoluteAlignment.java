/*
 * Computes the x offset of content inside a container from a horizontal bias, keeps y at 0 and
 * ignores layout direction.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements AlignmentStrategy {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override
    public final long align(long j, long j2, LayoutDirection layoutDirection) {
        int i = (int) (j2 >> 32);
        int i2 = (int) (4294967295L & j2);
        // Free space per axis, container minus content, with each 32-bit half subtracted on its
        // own and repacked: x in the high half, y in the low half.
        long j3 = (long) ((i2 - ((int) (4294967295L & j))) & 4294967295L) | (((long) (i - ((int) (j >> 32)))) << 32);
        int i3 = (int) (j3 >> 32);
        int i4 = (int) (j3 & 4294967295L);
        float widthPlusContainerWidth = ((float) i3) / 2.0f;
        // Example: container 100 wide, content 40 → free 60, half 30; bias 0 gives 30, bias -1
        // gives 0, bias 1 gives 60.
        float fM1 = (widthPlusContainerWidth * (this.horizontalBias + 1.0f));
        // Always 0, matching the vertical bias of -1 shown by toString and hashCode.
        float fM2 = 0.0f * (((float) i4) / 2.0f);
        return (((long) Math.round(fM1)) << 32) | (4294967295L & ((long) Math.round(fM2)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
        return Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
