/*
 * Mutable pair of fling coefficients with value-based equality, hashing and text form.
 */
package unnamed;

public final class FlingResult {
    public float distanceCoefficient;
    public float velocityCoefficient;

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FlingResult)) return false;
        FlingResult other = (FlingResult) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.distanceCoefficient, other.distanceCoefficient) != 0) return false;
        return Float.compare(this.velocityCoefficient, other.velocityCoefficient) == 0;
    }

    public final int hashCode() {
        // Both coefficient hashes are combined with the usual multiplier of 31, distance first.
        int result = Float.hashCode(this.distanceCoefficient);
        result = result * 31;
        return result + Float.hashCode(this.velocityCoefficient);
    }

    public final String toString() {
        return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ")";
    }
}
