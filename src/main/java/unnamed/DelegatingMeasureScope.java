/*
 * MeasuringScope that forwards every call to a wrapped delegate scope. It adds no behaviour of its
 * own, so density, font scale, lookahead state, layout direction and layout creation all come from
 * the delegate. delegate must be set before any method is called, because each method dereferences
 * it with no null check.
 */
package unnamed;

import java.util.Map;

public final class DelegatingMeasureScope implements MeasuringScope {
    /**
     * Must be non-null before use. Every method below reads it directly.
     */
    public DelegateScope delegate;
    public LookaheadHost lookahead;
    public KeyMapper owner;
    public LayoutDirectionHolder placementScope;

    @Override
    public final float getDensity() {
        // Density and font scale come from the delegate, so unit conversions here match the
        // delegate's own conversions.
        return this.delegate.getDensity();
    }

    @Override
    public final boolean isLookingAhead() {
        // LayoutNodeMeasurePolicy reads this flag to choose between its regular path and its
        // lookahead path.
        return this.delegate.isLookingAhead();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final int roundToPx(float px) {
        return this.delegate.roundToPx(px);
    }

    @Override
    public final float toPxFromDp(float dp) {
        // Unit conversions and size rounding in this group pass the argument through untouched, so
        // the results are exactly the delegate's.
        return this.delegate.toPxFromDp(dp);
    }

    @Override
    public final float toDpFromInt(int px) {
        return this.delegate.toDpFromInt(px);
    }

    @Override
    public final float toDpFromSp(long sp) {
        return this.delegate.toDpFromSp(sp);
    }

    @Override
    public final long dpToSize(float dp) {
        return this.delegate.dpToSize(dp);
    }

    @Override
    public final long toSizeFromDp(long dp) {
        return this.delegate.toSizeFromDp(dp);
    }

    @Override
    public final long roundSize(long size) {
        return this.delegate.roundSize(size);
    }

    @Override
    public final long dpToSizeRaw(float dp) {
        return this.delegate.dpToSizeRaw(dp);
    }

    @Override
    public final float toDpFromSize(long size) {
        return this.delegate.toDpFromSize(size);
    }

    @Override
    public final float toSpFromDp(float dp) {
        return this.delegate.toSpFromDp(dp);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public final MeasureResult createLayout(int width, int height, Map alignmentLines, ResultCallback placementBlock) {
        // The MeasureResult returned is the delegate's own object, not wrapped.
        return this.delegate.createLayout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final MeasureResult createLayoutWithLines(int width, int height, Map alignmentLines, ResultCallback placementBlock, ResultCallback onPlacement) {
        // Same as createLayout, with the extra onPlacement callback passed along as given.
        return this.delegate.createLayoutWithLines(width, height, alignmentLines, placementBlock, onPlacement);
    }
}
