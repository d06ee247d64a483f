/*
 * Holds four padding values (start, top, end and bottom) and maps start and end to left and right
 * according to layout direction. Equality, hashing and text all cover the same four fields in that
 * order.
 */
package unnamed;

public final class PaddingValuesImpl implements Padding {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The check fails for any negative value, and also for NaN, since every comparison with
        // NaN is false.
        if (!(start >= 0.0f && top >= 0.0f && end >= 0.0f && bottom >= 0.0f)) {
            Preconditions.checkArgument("Padding must be non-negative");
        }
    }

    @Override
    public final float getBottomInset() {
        return this.bottom;
    }

    @Override
    public final float getLeftInset(LayoutDirection layoutDirection) {
        // Ltr puts start on the left, and every other direction mirrors it. With start 4 and end
        // 8, Rtl gives left 8 and right 4.
        if (layoutDirection == LayoutDirection.Ltr) {
            return this.start;
        }
        return this.end;
    }

    @Override
    public final float getRightInset(LayoutDirection layoutDirection) {
        if (layoutDirection == LayoutDirection.Ltr) {
            return this.end;
        }
        return this.start;
    }

    @Override
    public final float getTopInset() {
        return this.top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PaddingValuesImpl) {
            PaddingValuesImpl other = (PaddingValuesImpl) obj;
            float otherStart = other.start;
            // Compares each value through Dp.areEqual rather than with a raw float comparison.
            if (Dp.areEqual(this.start, otherStart) && Dp.areEqual(this.top, other.top) && Dp.areEqual(this.end, other.end) && Dp.areEqual(this.bottom, other.bottom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds start, top, end and bottom in turn with multiplier 31, which matches the fields
        // that equals compares.
        return Float.hashCode(this.bottom) + Bits.combineHash(this.end, Bits.combineHash(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String startText = Dp.toDpString(this.start);
        String topText = Dp.toDpString(this.top);
        String endText = Dp.toDpString(this.end);
        String bottomText = Dp.toDpString(this.bottom);
        return CommonUtils.builderOf5("PaddingValues(start=", startText, ", top=", topText, ", end=").append(endText).append(", bottom=").append(bottomText).append(")").toString();
    }
}
