package unnamed;

import java.util.List;

/**
 * Style settings for drawing a shape: fill and stroke brushes with fill alpha, stroke width, miter
 * limit, cap and join, dash pattern and offset, shadow radius and offset, and visibility. Equality
 * and hashing cover all of these fields.
 */
public final class ShapeStyle extends StyleNode {
    public String label;
    public y10 fillBrush;
    public float fillAlpha;
    public y10 strokeBrush;
    public float strokeWidth;
    public float miterLimit;
    public byte cap;
    public byte join;
    public float dashOffset;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public boolean visible;
    public List dashes;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Requires the exact same runtime class. label must be non-null, because it is
        // dereferenced before any other field.
        if (other == null || getClass() != other.getClass()) return false;

        ShapeStyle that = (ShapeStyle) other;

        // Each brush goes through Equality.equalsNullSafe only when this side's brush is set, so a
        // null brush matches only a null brush. Float fields are compared with ==, so 0.0 equals
        // -0.0 and NaN never equals NaN. cap and join are compared as raw bytes, and dashes is
        // checked last through equalsNullSafe.
        return label.equals(that.label) &&
                (fillBrush != null ? Equality.equalsNullSafe(fillBrush, that.fillBrush) :
                        that.fillBrush == null) &&
                (fillAlpha == that.fillAlpha) &&
                (strokeBrush != null ? Equality.equalsNullSafe(strokeBrush, that.strokeBrush) :
                        that.strokeBrush == null) &&
                (strokeWidth == that.strokeWidth) &&
                (miterLimit == that.miterLimit) &&
                (cap == that.cap) &&
                (join == that.join) &&
                (dashOffset == that.dashOffset) &&
                (shadowRadius == that.shadowRadius) &&
                (shadowDx == that.shadowDx) &&
                (shadowDy == that.shadowDy) &&
                (visible == that.visible) &&
                Equality.equalsNullSafe(dashes, that.dashes);
    }

    @Override
    public int hashCode() {
        // Folds in the same fields equals compares, so equal styles hash alike. dashes may be
        // null here.
        int result = label.hashCode();
        result = 31 * result + (dashes != null ? dashes.hashCode() : 0);
        result = 31 * result + (fillBrush != null ? fillBrush.hashCode() : 0);
        result = 31 * result + Float.hashCode(fillAlpha);
        result = 31 * result + (strokeBrush != null ? strokeBrush.hashCode() : 0);
        result = 31 * result + Float.hashCode(strokeWidth);
        result = 31 * result + Float.hashCode(miterLimit);
        result = 31 * result + Byte.hashCode(cap);
        result = 31 * result + Byte.hashCode(join);
        result = 31 * result + Float.hashCode(dashOffset);
        result = 31 * result + Float.hashCode(shadowRadius);
        result = 31 * result + Float.hashCode(shadowDx);
        result = 31 * result + Float.hashCode(shadowDy);
        // visible is folded in as 1 or 0, which keeps the order of terms fixed so the same field
        // values always give the same hash.
        result = 31 * result + Integer.hashCode(visible ? 1 : 0);
        return result;
    }
}
