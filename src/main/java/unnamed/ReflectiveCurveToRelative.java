/*
 * A relative smooth-curve path segment that holds two offset pairs. Equality and hashing are by
 * value over all four floats.
 */
package unnamed;

public final class ReflectiveCurveToRelative extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public ReflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveToRelative)) {
            return false;
        }
        ReflectiveCurveToRelative other = (ReflectiveCurveToRelative) obj;
        // Float.compare treats NaN as equal to NaN and treats -0.0 as different from 0.0, unlike
        // ==, which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.dx1, other.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, other.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, other.dx2) != 0) {
            return false;
        }
        if (Float.compare(this.dy2, other.dy2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds dx1, dy1, dx2 and dy2 in turn with multiplier 31.
        return Float.hashCode(this.dy2) + Bits.combineHash(this.dx2, Bits.combineHash(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Prints under the name RelativeReflectiveCurveTo rather than the class name.
        return Bits.startBuilder("RelativeReflectiveCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(")").toString();
    }
}
