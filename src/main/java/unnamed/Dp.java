/*
 * Wraps a float dp value with equality, ordering and hashing that all follow Float.compare, and
 * prints NaN as "Dp.Unspecified".
 */
package unnamed;

public final class Dp implements Comparable {
    public float value;

    public static final Dp of(final float value) {
        Dp dp;

        dp = new Dp();
        dp.value = value;

        return dp;
    }

    /**
     * Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static final boolean isEqual(final float left, final float right) {
        return Float.compare(left, right) == 0;
    }

    public static String toDpString(final float value) {
        // For example 4.0f prints as "4.0.dp".
        return Float.isNaN(value) ? "Dp.Unspecified" : new StringBuilder().append(value).append(".dp").toString();
    }

    public static int compareFloats(final float left, final float right) {
        // Uses Float.compare, the same rule as equals, so NaN orders after every other value and
        // ordering agrees with equality.
        return Float.compare(left, right);
    }

    @Override
    public int compareTo(final Object other) {
        return compareFloats(value, ((Dp) other).value);
    }

    @Override
    public boolean equals(final Object other) {
        float left;

        left = value;

        return other instanceof Dp && Float.compare(left, ((Dp) other).value) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode agrees with Float.compare equality, so equal Dp values hash alike.
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return toDpString(value);
    }
}
