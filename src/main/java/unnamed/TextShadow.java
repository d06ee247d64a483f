/*
 * Immutable shadow value made of a color, a packed offset and a blur radius, with value equality,
 * a hash and a readable toString.
 */
package unnamed;

public final class TextShadow {
    public static final TextShadow DEFAULT;
    public final long color;
    public final long offset;
    public final float blurRadius;

    static {
        // Zero offset and zero blur; the color comes from shiftToUpperBits applied to the given
        // constant.
        DEFAULT = new TextShadow(KeepUiKt.shiftToUpperBits(4278190080L), 0L, 0.0f);
    }

    public TextShadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other){
            return true;
        }
        else {
            if (other instanceof TextShadow) {
                final TextShadow shadow = (TextShadow)other;
                final long color = shadow.color;
                // Color and offset are compared through their own helpers, and blurRadius is
                // compared with float ==.
                if (Comparison.valuesEqual(this.color, color) && Offset.areEqual(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The color hash is multiplied by 31 and mixed with the offset, then the blur hash is
        // added.
        return Float.hashCode(this.blurRadius) + HashUtils.mixHash(this.offset, Long.hashCode(this.color) * 31, 31);
    }

    @Override
    public final String toString() {
        return CommonUtils.builderOf("Shadow(color=", Defaults.colorToString(this.color), ", offset=", Offset.describe(this.offset), ", blurRadius=").append(this.blurRadius).append(')').toString();
    }
}
