/*
 * Immutable value that pairs an alpha with an animation spec, with equality, hashing and printing
 * based on both fields.
 */
package unnamed;

public final class FadeSpec
{
    public final float alpha;
    public final PipelineScope animationSpec;
    
    public FadeSpec(final float alpha, final PipelineScope animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FadeSpec)) {
            return false;
        }
        final FadeSpec fadeSpec = (FadeSpec)o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.alpha, fadeSpec.alpha) == 0 && KeepUiKt.equalsNullSafe(this.animationSpec, fadeSpec.animationSpec);
    }
    
    @Override
    public final int hashCode() {
        // The alpha hash is weighted by 31 and added to the spec hash, so animationSpec must be
        // non-null here.
        return this.animationSpec.hashCode() + Float.hashCode(this.alpha) * 31;
    }
    
    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
