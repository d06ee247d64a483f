/*
 * Forwards a frame time, together with its stored scale, clip, shape and block, to
 * FlowCollector2.onFrame, using the layer holder's current value as the timed entry.
 */
package unnamed;

public final class GraphicsLayerCallback implements Callback2 {
   public float scale;
   public FloatValueState clip;
   public AnimationStateHolder shape;
   public Callback2 block;
   public AnimatableState layerHolder;

   @Override
   public final Object invoke(Object frameTime) {
      AnimatableState holder = this.layerHolder;
      float scale = this.scale;
      FloatValueState clip = this.clip;
      AnimationStateHolder shape = this.shape;
      Callback2 block = this.block;
      // The argument must be a Long; any other type fails this cast.
      long frameTimeNanos = (Long) frameTime;
      Object value = holder.value;
      FlowCollector2.onFrame((TimedEntry) value, frameTimeNanos, scale, clip, shape, block);
      return Unit.INSTANCE;
   }
}
