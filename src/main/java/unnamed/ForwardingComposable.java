/*
 * Replays one call to AlertDialogComposable.render from a stored set of arguments. It keeps a
 * delegate function, eight content lambdas, an enabled flag, styling, alignment, padding, a result
 * callback and two change masks. When invoked with a composer, it passes all of them through
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ForwardingComposable implements SuspendFunction2 {
   public SuspendFunction2 delegate;
   public ComposableLambdaImpl firstContent;
   public ComposableLambdaImpl secondContent;
   public ComposableLambdaImpl thirdContent;
   public ComposableLambdaImpl fourthContent;
   public ComposableLambdaImpl fifthContent;
   public ComposableLambdaImpl sixthContent;
   public boolean enabled;
   public StyleModifier modifier;
   public AlignmentSpec alignment;
   public ResultCallback callback;
   public ComposableLambdaImpl seventhContent;
   public ComposableLambdaImpl eighthContent;
   public ContentPadding padding;
   /**
    * First change mask; invoke sets its lowest bit before passing it on.
    */
   public int changed;
   /**
    * Second change mask; invoke forwards it without setting any bit.
    */
   public int changed1;

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Every field is copied into a local before the call, so the render call sees one consistent
      // set of values.
      SuspendFunction2 delegate = this.delegate;
      ComposableLambdaImpl firstContent = this.firstContent;
      ComposableLambdaImpl secondContent = this.secondContent;
      ComposableLambdaImpl thirdContent = this.thirdContent;
      ComposableLambdaImpl fourthContent = this.fourthContent;
      ComposableLambdaImpl fifthContent = this.fifthContent;
      ComposableLambdaImpl sixthContent = this.sixthContent;
      boolean enabled = this.enabled;
      StyleModifier modifier = this.modifier;
      AlignmentSpec alignment = this.alignment;
      ResultCallback callback = this.callback;
      ComposableLambdaImpl seventhContent = this.seventhContent;
      ComposableLambdaImpl eighthContent = this.eighthContent;
      ContentPadding padding = this.padding;
      int changed = this.changed;
      int changed1 = this.changed1;
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // Only the first mask gets bit 1 ORed in. Both masks go through updateChangedFlags before
      // render receives them.
      AlertDialogComposable.render(delegate, firstContent, secondContent, thirdContent, fourthContent, fifthContent, sixthContent, enabled, modifier, alignment, callback, seventhContent, eighthContent, padding, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
      return Unit.INSTANCE;
   }
}
