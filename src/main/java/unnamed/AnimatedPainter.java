/*
 * Paints a vector image with a given alpha and color filter, and mirrors it for right-to-left
 * layouts when rtlFlag holds true. applyAlpha and applyColorFilter only store their values, and
 * drawSelf reads them on each draw. When no filter has been set, the image's own colorFilterState
 * supplies one. getColor returns the packed long held in colorState's SizeValue.
 */
package unnamed;

public final class AnimatedPainter extends PainterBase {
    public CacheState colorState;
    public CacheState rtlFlag;
    public VectorImage painter;
    public CacheState stateHolder;
    public float alpha;
    public ColorFilter colorFilter;

    @Override
    public final void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final long getColor() {
        return ((SizeValue) this.colorState.getValue()).packed;
    }

    @Override
    public final void drawSelf(MeasureScope2 measureScope2) {
        VectorImage vectorImage = this.painter;
        ColorFilter colorFilter = this.colorFilter;
        // A filter set through applyColorFilter takes priority, so the image's filter state is
        // read only while colorFilter is null.
        if (colorFilter == null) {
            colorFilter = (ColorFilter) vectorImage.colorFilterState.getValue();
        }
        // The flip needs both the flag and an Rtl layout direction; in left-to-right layouts the
        // image is drawn as it is.
        if ((Boolean) this.rtlFlag.getValue() && measureScope2.getLayoutDirection() == LayoutDirection.Rtl) {
            long center = measureScope2.getCenter();
            NumberCalc drawContext = measureScope2.getDrawContext();
            long size = drawContext.getSize();
            // The canvas is saved before the transform, and the size is read before it, so the
            // finally block gets both. The finally block runs even when draw throws.
            drawContext.getCanvas().save();
            try {
                // mirrors the drawing horizontally for right-to-left layouts
                ((Config2) drawContext.transform).scale(-1.0f, 1.0f, center);
                vectorImage.draw(measureScope2, this.alpha, colorFilter);
            } finally {
                HashUtils.restoreCanvas(drawContext, size);
            }
        } else {
            vectorImage.draw(measureScope2, this.alpha, colorFilter);
        }
        this.stateHolder.getValue();
    }
}
