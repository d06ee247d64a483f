/*
 * Immutable style value made of five packed longs, an optional float array and a shadow mode, with
 * field-by-field equality and a hash built from the same fields.
 */
package unnamed;

import java.util.Arrays;

public final class TextStyleSpec
{
    public final long colorA;
    public final long colorB;
    public final long sizeA;
    public final long sizeB;
    public final long spacing;
    public final float[] values;
    public final ShadowMode shadow;
    
    public TextStyleSpec(final long colorA, final long colorB, final long sizeA, final long sizeB, final long spacing, final float[] values, final ShadowMode shadow) {
        this.colorA = colorA;
        this.colorB = colorB;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.spacing = spacing;
        this.values = values;
        this.shadow = shadow;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (TextStyleSpec.class != o.getClass()) {
                return false;
            }
            final TextStyleSpec textStyleSpec = (TextStyleSpec)o;
            // Colors and spacing compare as raw longs, and the two sizes through
            // IntOffsets.isEqual.
            if (this.colorA == textStyleSpec.colorA && this.colorB == textStyleSpec.colorB && this.spacing == textStyleSpec.spacing && IntOffsets.isEqual(this.sizeA, textStyleSpec.sizeA) && IntOffsets.isEqual(this.sizeB, textStyleSpec.sizeB)) {
                final float[] values = textStyleSpec.values;
                boolean b;
                // Arrays match when both are null, or when both are non-null with equal contents;
                // one null and one non-null is a mismatch.
                if (this.values == null) {
                    b = (values == null);
                }
                else {
                    b = (values != null && Arrays.equals(this.values, values));
                }
                if (b) {
                    // Shadow modes compare by identity.
                    return this.shadow == textStyleSpec.shadow;
                }
            }
            return false;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Folds, in order, colorA, colorB, spacing, sizeA and sizeB, then the array and the
        // shadow, multiplying each step by 31.
        final int hashCode = Long.hashCode(this.colorA) * 31;
        final int hashCode2 = HashUtils.hashLong(this.colorB, hashCode, 31);
        final int hashCode3 = HashUtils.hashLong(this.spacing, hashCode2, 31);
        final int hashCode4 = HashUtils.hashLong(this.sizeA, hashCode3, 31);
        final int hashCode5 = HashUtils.hashLong(this.sizeB, hashCode4, 31);
        final float[] values = this.values;
        // A null array adds 0, and the shadow hash is added last without weighting, so shadow must
        // be non-null.
        return this.shadow.hashCode() + (hashCode5 + ((values != null) ? Arrays.hashCode(values) : 0)) * 31;
    }
}
