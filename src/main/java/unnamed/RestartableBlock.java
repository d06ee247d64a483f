/*
 * Restart lambda that passes twelve stored fields unchanged, plus two normalized flag words and
 * the composer, to BlockSource.applyLayout. Each recomposition therefore repeats the original call
 * with the same arguments. All fields must be assigned before invoke; null values are passed
 * straight through.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class RestartableBlock implements ComposeLambda2 {
   public ComposableLambdaImpl layoutA;
   public ChannelRef layoutB;
   public ComposableLambdaImpl layoutC;
   public ComposeLambda2 contentFn;
   public ComposeLambda2 contentFnB;
   public TimerSpec statePack;
   public long timeA;
   public long timeB;
   public long timeC;
   public long timeD;
   public ModifierSet motionSpec;
   public int flagsA;
   public int flagsB;
   public CipherProvider2 scope;

   @Override
   public final Object invoke(Object composer, Object changed) {
      CipherProvider2 channelRef = this.scope;
      ComposableLambdaImpl renderfunction = this.layoutA;
      ChannelRef renderfunction2 = this.layoutB;
      ComposableLambdaImpl resultelement = this.layoutC;
      ComposeLambda2 builderarg = this.contentFn;
      ComposeLambda2 builderarg2 = this.contentFnB;
      TimerSpec statepack = this.statePack;
      long left = this.timeA;
      long top = this.timeB;
      long right = this.timeC;
      long bottom = this.timeD;
      ModifierSet spec = this.motionSpec;
      // Only the first flag word gets its lowest bit set before updateChangedFlags. The second
      // word is only normalized by updateChangedFlags.
      int changed1 = this.flagsA;
      int changed2 = this.flagsB;
      BlockSource.applyLayout(
         channelRef,
         renderfunction,
         renderfunction2,
         resultelement,
         builderarg,
         builderarg2,
         statepack,
         left,
         top,
         right,
         bottom,
         spec,
         (ComposerApi)composer,
         RecomposeScopeImplKt.updateChangedFlags(changed1 | 1),
         RecomposeScopeImplKt.updateChangedFlags(changed2)
      );
      return Unit2.INSTANCE;
   }
}
