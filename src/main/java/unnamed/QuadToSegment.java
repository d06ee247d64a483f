/*
 * A path segment holding two points (x1, y1) and (x2, y2), with value equality, hashing and a
 * readable form built from those four floats.
 */
package unnamed;

public final class QuadToSegment extends PathSegment {
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    public QuadToSegment(int i) {
        super(i);
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0 differ from -0.0. The int given to the
     * constructor takes no part in equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment quadToSegment = (QuadToSegment) obj;
        if (Float.compare(this.x1, quadToSegment.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, quadToSegment.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, quadToSegment.x2) != 0) {
            return false;
        }
        if (Float.compare(this.y2, quadToSegment.y2) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines x1, y1 and x2 in order with multiplier 31, then adds y2's hash, so it draws on
        // exactly the fields equals compares.
        return Float.hashCode(this.y2) + Bits.hashCombine(this.x2, Bits.hashCombine(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        float f = this.x1;
        float f2 = this.y1;
        float f3 = this.x2;
        float f4 = this.y2;
        // Output looks like "QuadTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0)".
        StringBuilder builder = Bits.buildString("QuadTo(x1=", f, ", y1=", f2, ", x2=");
        builder.append(f3);
        builder.append(", y2=");
        builder.append(f4);
        builder.append(")");
        return builder.toString();
    }
}
