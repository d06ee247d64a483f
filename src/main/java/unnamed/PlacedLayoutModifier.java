/*
 * Places the measured parts of a field-like layout once measuring is done: the background at the
 * origin, start and end pieces at the edges, a floating label whose position is interpolated by
 * bias, then the middle pieces left to right, and an optional overlay at the bottom. Lengths are
 * pixels, with padding values scaled by density. Optional parts are skipped when their Measurer is
 * null; the label is skipped when animatable holds null.
 */
package unnamed;

public final class PlacedLayoutModifier implements ResultCallback {
    public int startIndex;
    public int endIndex;
    public MeasureSpec measureScope;
    public float bias;
    public Measurer startMeasure;
    public Measurer endMeasure;
    public Measurer labelMeasure;
    public Measurer trailingMeasure;
    public Measurer contentMeasure;
    public AnimatableState animatable;
    public Measurer decorationMeasure;
    public Measurer backgroundMeasure;
    public Measurer overlayMeasure;
    public MeasureScope layoutScope;

    @Override
    public final Object layoutContent(Object result) {
        MeasureSpec envView = this.measureScope;
        // startIndex serves as the full height; all vertical centering below subtracts from it.
        int width = this.startIndex;
        // endIndex serves as the full width; end-side pieces are placed back from it.
        int i = this.endIndex;
        Measurer startMeasureX = this.startMeasure;
        Measurer endMeasureX = this.endMeasure;
        Measurer labelMeasureX = this.labelMeasure;
        Measurer trailingMeasureX = this.trailingMeasure;
        Measurer subMeasureX = this.contentMeasure;
        AnimatableState animatable = this.animatable;
        Measurer decorationMeasureX = this.decorationMeasure;
        Measurer backgroundMeasureX = this.backgroundMeasure;
        Measurer overlayMeasureX = this.overlayMeasure;
        MeasureScope layoutScope = this.layoutScope;
        float width2 = this.bias;
        Placeable resultScope = (Placeable) result;
        Measurer animatableValue = (Measurer) animatable.value;
        float basePadding = layoutScope.getDensity();
        LayoutDirection styles = layoutScope.getLayoutDirection();
        float margin = layoutScope.toPx(envView.spacing);
        InsetsSpec spacing = envView.insets;
        PaddingValuesImpl paddingValues = envView.padding;
        Placeable.placeAtOrigin(resultScope, backgroundMeasureX, 0, 0);
        // Height left above the overlay, used for centering and as the overlay's y. Example:
        // height 56, overlay 16 high → 40.
        int contentWidth = width - (overlayMeasureX != null ? overlayMeasureX.height : 0);
        // Top padding in pixels, the label's resting y when it is not centered.
        int prefixPadding = ComposeHelpers.roundToInt(paddingValues.top * basePadding);
        if (startMeasureX != null) {
            // Centers vertically in that height: a 24-high piece in 40 gets y 8.
            Placeable.placeHorizontal(resultScope, startMeasureX, 0, Math.round((contentWidth - startMeasureX.height) / 2.0F * 1.0F));
        }
        if (animatableValue != null) {
            // The label moves between its two positions by the bias fraction
            int labelY = Helpers.lerpInt(width2, envView.centered ? Math.round((contentWidth - animatableValue.height) / 2.0F * 1.0F) : prefixPadding, -(animatableValue.height / 2));
            float suffixPadding2 = GlobalSnapshotManager.getStartInset(paddingValues, styles) * basePadding;
            float suffixPadding3 = GlobalSnapshotManager.getEndInset(paddingValues, styles) * basePadding;
            float startOffset;
            if (startMeasureX == null) {
                startOffset = suffixPadding2;
            } else {
                float startWidth = startMeasureX.width;
                float extraStart = suffixPadding2 - margin;
                // Beside a start piece, the padding only counts past the margin, clamped at 0:
                // width 48, padding 16, margin 12 → 52; with no piece it is the padding alone.
                startOffset = startWidth + (extraStart < 0.0F ? 0.0F : extraStart);
            }
            float endOffset;
            if (endMeasureX == null) {
                endOffset = suffixPadding3;
            } else {
                float endWidth = endMeasureX.width;
                float extraEnd = suffixPadding3 - margin;
                endOffset = endWidth + (extraEnd < 0.0F ? 0.0F : extraEnd);
            }
            float totalStartPadding;
            float collapsedStart;
            // In right-to-left layouts the end side supplies the leading offset and padding.
            if (styles == LayoutDirection.Ltr) {
                totalStartPadding = suffixPadding2;
                collapsedStart = startOffset;
            } else {
                collapsedStart = endOffset;
                totalStartPadding = suffixPadding3;
            }
            int labelWidth = animatableValue.width;
            float verticalAlignment = (i - ComposeHelpers.roundToInt(startOffset + endOffset) - labelWidth) / 2.0F;
            // The factor is 0 for left-to-right, so x is collapsedStart; for right-to-left it is
            // 2, putting the label against the far side. Example: width 300, offsets 52 and 16,
            // label 80 → 76; LTR x 52, RTL x 152 + 16 = 168, which is 300 - 52 - 80.
            float collapsedX = Math.round((1.0F + (styles == LayoutDirection.Ltr ? -1.0F : -1.0F * -1.0F)) * verticalAlignment) + collapsedStart;
            Helpers.requireNotNull(spacing);
            int labelWidth2 = animatableValue.width;
            // Same centering using only the paddings, giving the other x the label is interpolated
            // toward by bias.
            float expandedSpace = (i - ComposeHelpers.roundToInt(suffixPadding2 + suffixPadding3) - labelWidth2) / 2.0F;
            resultScope.placeWithZ(animatableValue, ComposeHelpers.roundToInt(Helpers.lerpFloat(collapsedX,
                    Math.round((1.0F + (styles != LayoutDirection.Ltr ? -1.0F * -1.0F : -1.0F)) * expandedSpace) + totalStartPadding, width2)), labelY, 0.0F);
        }
        if (labelMeasureX != null) {
            int i4;
            if (startMeasureX != null) {
                i4 = startMeasureX.width;
            } else {
                i4 = 0;
            }
            // Sits right after the start piece, or at x 0 without one; its y comes from
            // getIntrinsicSize, as for the pieces after it.
            Placeable.placeHorizontal(resultScope, labelMeasureX, i4, MeasureSpec.getIntrinsicSize(0, envView, contentWidth, prefixPadding, animatableValue, labelMeasureX));
        }
        // Content and decoration share the x past the start piece and labelMeasure.
        int i8 = (startMeasureX != null ? startMeasureX.width : 0) + (labelMeasureX != null ? labelMeasureX.width : 0);
        Placeable.placeHorizontal(resultScope, subMeasureX, i8, MeasureSpec.getIntrinsicSize(0, envView, contentWidth, prefixPadding, animatableValue, subMeasureX));
        if (decorationMeasureX != null) {
            Placeable.placeHorizontal(resultScope, decorationMeasureX, i8, MeasureSpec.getIntrinsicSize(0, envView, contentWidth, prefixPadding, animatableValue, decorationMeasureX));
        }
        if (trailingMeasureX != null) {
            // Right-aligned just inside the end piece.
            Placeable.placeHorizontal(resultScope, trailingMeasureX, i - (endMeasureX != null ? endMeasureX.width : 0) - trailingMeasureX.width, MeasureSpec.getIntrinsicSize(0, envView, contentWidth, prefixPadding, animatableValue, trailingMeasureX));
        }
        if (endMeasureX != null) {
            // Flush with the right edge and centered vertically like the start piece.
            Placeable.placeHorizontal(resultScope, endMeasureX, i - endMeasureX.width, Math.round((contentWidth - endMeasureX.height) / 2.0F * 1.0F));
        }
        if (overlayMeasureX != null) {
            Placeable.placeHorizontal(resultScope, overlayMeasureX, 0, contentWidth);
        }
        return Unit.INSTANCE;
    }
}
