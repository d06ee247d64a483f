/*
 * Restart lambda that calls AnimatedContentLayout.render again with the captured holder, content
 * and flags when Compose restarts this scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentInvoker extends LambdaBase implements ComposeLambda2 {
   public final AnimationStateHolder holder;
   public final CipherProvider2 content;
   public final int flags;

   public ContentInvoker(AnimationStateHolder holder, CipherProvider2 content, int flags) {
      super(2);
      this.holder = holder;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // ORing in 1 sets the lowest changed bit before updateChangedFlags normalizes the flags for
      // the restarted call.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      AnimatedContentLayout.render(this.holder, this.content, (ComposerApi)composer, updatedFlags);
      return Unit2.INSTANCE;
   }
}
