/*
 * Immutable holder of four long values that supports copy-with-overrides, equality and hashing.
 * withOverrides returns a new instance in which each argument replaces the matching field unless
 * it is the 16L marker. equals compares the four fields in order through ColorSupport.equalsValue
 * and stops at the first mismatch. hashCode combines the fields in the same order, so two
 * instances with equal fields hash alike as long as ColorSupport.equalsValue agrees with
 * HashSupport.combine.
 */
package unnamed;

public final class ColorQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ColorQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // 16L marks an unset value that keeps the current one
    public final ColorQuad withOverrides(long newFirst, long newSecond, long newThird, long newFourth) {
        // The three-way comparison is nonzero for every value except 16L, so any other value,
        // negative ones included, wins. Example: withOverrides(16L, 5L, 16L, 7L) on (1, 2, 3, 4)
        // yields (1, 5, 3, 7).
        long resolvedFirst = (newFirst > 16L ? 1 : (newFirst == 16L ? 0 : -1)) != 0 ? newFirst : this.first;
        long resolvedSecond = (newSecond > 16L ? 1 : (newSecond == 16L ? 0 : -1)) != 0 ? newSecond : this.second;
        long resolvedThird = (newThird > 16L ? 1 : (newThird == 16L ? 0 : -1)) != 0 ? newThird : this.third;
        long resolvedFourth = (newFourth > 16L ? 1 : (newFourth == 16L ? 0 : -1)) != 0 ? newFourth : this.fourth;
        // The receiver is never modified; a new instance is always returned, even when all four
        // arguments are 16L.
        return new ColorQuad(resolvedFirst, resolvedSecond, resolvedThird, resolvedFourth);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test alone already rejects null.
        if (other == null || !(other instanceof ColorQuad)) {
            return false;
        }
        ColorQuad that = (ColorQuad) other;
        int seed = Defaults.seed;
        if (!ColorSupport.equalsValue(this.first, that.first)) {
            return false;
        }
        if (!ColorSupport.equalsValue(this.second, that.second)) {
            return false;
        }
        return ColorSupport.equalsValue(this.third, that.third) && ColorSupport.equalsValue(this.fourth, that.fourth);
    }

    @Override
    public final int hashCode() {
        int seed = Defaults.seed;
        // The first field's hash is multiplied by 31 before HashSupport.combine folds in the
        // second and third fields with the same multiplier.
        int result = Long.hashCode(this.first) * 31;
        int withSecond = HashSupport.combine(this.second, result, 31);
        int withThird = HashSupport.combine(this.third, withSecond, 31);
        // The fourth field's hash is added last without a further multiply.
        return Long.hashCode(this.fourth) + withThird;
    }
}
