/*
 * Immutable rectangle with four edge coordinates and four corner radii. Each radius packs an x
 * float in its high 32 bits and a y float in its low 32 bits, which is how toString unpacks them.
 * equals and hashCode work on the raw float and long values. toString picks the shortest form that
 * still describes the corners: one radius, one x and y pair, or all four corners.
 */
package unnamed;

public final class RoundRect {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    /**
     * 左上、右上、右下、左下
     */
    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }



    static {
        // Runs once when the class loads and discards the result.
        RoundRects.create(0.0F, 0.0F, 0.0F, 0.0F, 0L);
    }





    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoundRect)) return false;

        RoundRect that = (RoundRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching the
        // bit-based Float.hashCode below.
        return Float.compare(left, that.left) == 0 &&
                Float.compare(top, that.top) == 0 &&
                Float.compare(right, that.right) == 0 &&
                Float.compare(bottom, that.bottom) == 0 &&
                FloatValueFactory.sameBits(topLeftRadius, that.topLeftRadius) &&
                FloatValueFactory.sameBits(topRightRadius, that.topRightRadius) &&
                FloatValueFactory.sameBits(bottomRightRadius, that.bottomRightRadius) &&
                FloatValueFactory.sameBits(bottomLeftRadius, that.bottomLeftRadius);
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(left);
        result = 31 * result + Float.hashCode(top);
        result = 31 * result + Float.hashCode(right);
        result = 31 * result + Float.hashCode(bottom);
        result = 31 * result + Long.hashCode(topLeftRadius);
        result = 31 * result + Long.hashCode(topRightRadius);
        result = 31 * result + Long.hashCode(bottomRightRadius);
        result = 31 * result + Long.hashCode(bottomLeftRadius);
        return result;
    }

    @Override
    public String toString() {
        // The four edges are joined with ", " into the rect text that every output form shares.
        String checkedSpans0 = BaseComponent.formatFloat(this.left);
        String checked = BaseComponent.formatFloat(this.top);
        String reversed = BaseComponent.formatFloat(this.right);

        StringBuilder sb = new StringBuilder();
        sb.append(checkedSpans0).append(", ").append(checked).append(", ").append(reversed);
        String rectString = TextUtil.finishWith(sb, ", ", BaseComponent.formatFloat(this.bottom));

        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;

        // When all four corners share the same bits, the short forms below are used; any differing
        // corner falls through to the full four-corner listing.
        if (FloatValueFactory.sameBits(topLeft, topRight) && FloatValueFactory.sameBits(topRight, this.bottomRightRadius) && FloatValueFactory.sameBits(this.bottomRightRadius, this.bottomLeftRadius)) {
            float radiusX = Float.intBitsToFloat((int)(topLeft >> 32));
            // Masking with 4294967295L keeps only the low 32 bits. For example, 3.0f in both
            // halves gives the single radius form, while 3.0f high and 1.5f low prints x and y
            // separately.
            if (radiusX == Float.intBitsToFloat((int)(topLeft & 4294967295L))) {
                return ConcatUtil.join5("RoundRect(rect=", rectString, ", radius=", BaseComponent.formatFloat(Float.intBitsToFloat((int)(topLeft >> 32))), ")");
            }
            return TextUtil.finishWith(BuilderUtil.builderOf5("RoundRect(rect=",rectString,", x=",BaseComponent.formatFloat(Float.intBitsToFloat((int)(topLeft >> 32))),", y="), BaseComponent.formatFloat(Float.intBitsToFloat((int)(topLeft & 4294967295L))), ")");
        }

        // Each differing corner is formatted whole by formatLong instead of being split into its x
        // and y halves.
        String topLeftText = FloatValueFactory.formatLong(topLeft);
        String topRightText = FloatValueFactory.formatLong(topRight);
        String bottomRightText = FloatValueFactory.formatLong(this.bottomRightRadius);
        String bottomLeftText = FloatValueFactory.formatLong(this.bottomLeftRadius);

        StringBuilder sb0 = BuilderUtil.builderOf5("RoundRect(rect=", rectString, ", topLeft=", topLeftText, ", topRight=");
        BuilderUtil.appendAll4(sb0, topRightText, ", bottomRight=", bottomRightText, ", bottomLeft=");
        return TextUtil.finishWith(sb0, bottomLeftText, ")");
    }
}
