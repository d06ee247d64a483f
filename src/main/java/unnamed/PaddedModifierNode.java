/*
 * Acts as a layout node that hands measuring and resetting to an inner delegate node. It records
 * whether it currently has focus. It also reports a content padding built from its layout's
 * density.
 */
package unnamed;

public final class PaddedModifierNode extends CompositeNode implements MeasureNode, ResettableNode, LifecycleListener {
   public ValueSupplier state;
   public boolean hasFocus;
   public DelegateNode delegateNode;

   @Override
   public final void onMeasure(Frame frame, Phase phase, long bounds) {
      // Measurement is forwarded unchanged to the inner node with the same frame, phase and
      // bounds.
      this.delegateNode.onMeasure(frame, phase, bounds);
   }

   @Override
   public final void onFocusEvent(FocusSnapshot focus) {
      // Each focus event overwrites the flag, so it reflects only the latest snapshot.
      this.hasFocus = focus.isFocused();
   }

   @Override
   public final void onReset() {
      this.delegateNode.onReset();
   }

   @Override
   public final long calculateContentPadding() {
      DpTouchBoundsExpansion expansion = Coroutines.PADDING;
      DensityConverter density = Coroutines.layoutOf(this).density;
      int minSize = SizeConstants.MIN_SIZE;
      // The values 10 and 40 are converted to pixels through the layout density. They are packed
      // with 10 in the first and third positions and 40 in the second and fourth.
      return Position.packInsets(density.roundToPx(10.0F), density.roundToPx(40.0F), density.roundToPx(10.0F), density.roundToPx(40.0F));
   }
}
