/*
 * Measures its child unchanged and, when drawing, runs a caller-supplied block against a layer
 * state to decide which layer property, if any, to apply. measure places the child at the child's
 * own size. draw either reads cached values from the layer scope, or resets a shared static
 * GraphicsLayerState and runs the block on it inside an entered continuation scope. It applies the
 * resulting property only when the state ends up enabled.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class BlockGraphicsLayerModifier extends ModifierNode implements LayoutMeasureNode, LayerPropertyNode {
   public Callback2 block;

   public BlockGraphicsLayerModifier(Callback2 block) {
      this.block = block;
   }

   @Override
   public final boolean usesParentLayer() {
      return false;
   }

   @Override
   public final MeasureResult measure(MeasureScope measureScope, MeasurableItem measurable, long constraints) {
      // The child gets the incoming constraints, and its measured size becomes this node's size.
      Placeable placeable = measurable.measure(constraints);
      int width = placeable.width;
      int height = placeable.height;
      ContinuationSwitch placement = new ContinuationSwitch((byte) 8);
      placement.placeable = placeable;
      placement.node = this;
      VarHandle.storeStoreFence();
      return measureScope.layout(width, height, Alignment2.EMPTY, placement);
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final void draw(PropertyReceiver receiver) {
      LayerScope layerScope = Coroutines.requireLayerScope(this, 2);
      LayerProperty property;
      boolean enabled;
      if (!layerScope.reuseLayerState) {
         // A single state object is shared by every instance through a static field and reset
         // before each use, so values set by a previous block do not leak in.
         GraphicsLayerState shared = KeepUtils.sharedLayerState;
         if (shared == null) {
            KeepUtils.sharedLayerState = new GraphicsLayerState();
         } else {
            shared.reset();
         }

         GraphicsLayerState state = KeepUtils.sharedLayerState;
         state.density = layerScope.layoutNode.density;
         state.size = ComposeHelpers2.toSize(layerScope.measuredSize);
         ContinuationScope previous = ContinuationHelper.current();
         Callback2 observer;
         if (previous != null) {
            // The outer scope's read observer is captured here so that restore can put it back
            // after the block runs.
            observer = previous.readObserver();
         } else {
            observer = null;
         }

         // Run the block on the shared layer state, then restore the previous scope.
         ContinuationScope entered = ContinuationHelper.enter(previous);
         try {
            this.block.invoke(state);
         } finally {
            ContinuationHelper.restore(previous, entered, observer);
         }

         property = state.property;
         enabled = state.enabled;
      } else {
         property = layerScope.cachedProperty;
         enabled = layerScope.cachedEnabled;
      }

      if (!enabled) {
         return;
      }

      DrawHelper.apply(receiver, property);
   }

   @Override
   public final String toString() {
      return "BlockGraphicsLayerModifier(block=" + this.block + ")";
   }
}
