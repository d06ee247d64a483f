/*
 * Measures a single child for a horizontally scrolling text field and places it through an
 * ActionDispatcher that keeps this modifier, the scope, the measured child and the clamped width.
 * Equality and hashing cover all four fields, so two modifiers holding the same values compare
 * equal.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class HorizontalScrollLayoutModifier implements MeasurePolicy {
    public int cursorOffset;
    public TimeRef scrollerPosition;
    public ValueSupplier textLayoutResultProvider;
    public VisualTransformation transformedText;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Constraints constraints, long j) {
        // If the fitted min width is below the max width, the child is measured with j as given;
        // otherwise it is measured with a copy of j given 0 and Integer.MAX_VALUE, which lets it
        // grow wider than the field.
        Measurer measurer = constraints.measure(constraints.fitWidth(ConstraintsUtil.minWidth(j)) < ConstraintsUtil.maxWidth(j) ? j : ConstraintsUtil.copyWithDefaults(j, 0, Integer.MAX_VALUE, 0, 0, 13));
        // The reported width is clamped to the max width, e.g. a 900-wide child under a 600 max is
        // laid out 600 wide, while the height is taken as measured.
        int min = Math.min(measurer.width, ConstraintsUtil.maxWidth(j));
        int i = measurer.height;
        ActionDispatcher actionDispatcher = new ActionDispatcher((byte) 2);
        actionDispatcher.modifier = this;
        actionDispatcher.measureScope = measureScope;
        actionDispatcher.measurer = measurer;
        actionDispatcher.width = min;
        VarHandle.storeStoreFence();
        return measureScope.layout(min, i, Alignment2.start, actionDispatcher);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // scrollerPosition is compared by identity, which stays consistent with hashCode because
        // one object always gives one hash.
        if ((obj instanceof HorizontalScrollLayoutModifier) && this.scrollerPosition == ((HorizontalScrollLayoutModifier) obj).scrollerPosition) {
            HorizontalScrollLayoutModifier horizontalScrollLayoutModifier = (HorizontalScrollLayoutModifier) obj;
            if (this.cursorOffset == horizontalScrollLayoutModifier.cursorOffset && this.transformedText.equals(horizontalScrollLayoutModifier.transformedText)
                    && Intrinsics.areEqual(this.textLayoutResultProvider, horizontalScrollLayoutModifier.textLayoutResultProvider)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.transformedText.hashCode() + Bits.combine(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31);
        return this.textLayoutResultProvider.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
