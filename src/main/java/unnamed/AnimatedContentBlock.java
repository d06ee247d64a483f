/*
 * Composable block that creates a context object on the first composition and reuses it on later
 * ones. It passes that context and the stored transition fields into LocalsSource.createProvider,
 * and returns the ChannelRef built from a NodeElement2.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class AnimatedContentBlock implements ComposeLambda4 {
   public TransitionSpec transitionSpec;
   public boolean reverseTransition;
   public NodeCache contentKey;
   public CipherProvider2 animationSpec;
   public Config3 animationScope;

   @Override
   public final Object invoke(Object modifier, Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      composer.startReplaceGroup(-1525724089);
      Object remembered = composer.rememberedValue();
      // The context is created only while the slot still holds the empty marker, so every later
      // recomposition gets the same instance.
      if (remembered == ComposerEmpty.INSTANCE) {
         remembered = Arrays2.createContext();
         composer.updateRememberedValue(remembered);
      }

      Context2 context = (Context2)remembered;
      ChannelRef result = LocalsSource.createProvider(SpacerColor.DEFAULT, context, this.animationScope)
         .apply(new NodeElement2(this.transitionSpec, context, null, this.reverseTransition, this.contentKey, this.animationSpec));
      composer.endReplaceGroup(false);
      return result;
   }
}
