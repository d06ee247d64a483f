/*
 * A mutable value holder for a fling's initial velocity, distance and duration. equals, hashCode
 * and toString each cover all three fields.
 */
package unnamed;

public final class FlingInfo {
    public float initialVelocity;
    public float distance;
    public long duration;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingInfo)) return false;
        FlingInfo flingInfo = (FlingInfo) other;
        // Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Float.hashCode, so equal objects hash alike.
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0) return false;
        if (Float.compare(this.distance, flingInfo.distance) != 0) return false;
        return this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.initialVelocity) * 31;
        int i2 = Bits.mixHash(this.distance, i, 31);
        return Long.hashCode(this.duration) + i2;
    }

    @Override
    public final String toString() {
        float f = this.initialVelocity;
        float f2 = this.distance;
        long j = this.duration;
        // buildPrefix receives the label pieces and both floats. The duration and the closing
        // parenthesis are appended here.
        StringBuilder builder = Bits.buildPrefix("FlingInfo(initialVelocity=", f, ", distance=", f2, ", duration=");
        return builder.append(j).append(")").toString();
    }
}
