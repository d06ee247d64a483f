/*
 * Path segment for a relative move by dx and dy, with value equality on both offsets.
 */
package unnamed;

public final class RelativeMoveTo extends PathSegment {
    public float dx;
    public float dy;

    public RelativeMoveTo(int i) {
        super(i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo relativeMoveTo = (RelativeMoveTo) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.dx, relativeMoveTo.dx) == 0 && Float.compare(this.dy, relativeMoveTo.dy) == 0;
    }

    public final int hashCode() {
        // The hash is 31 times hash(dx) plus hash(dy); it agrees with equals because both use the
        // float's bit pattern.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
