package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ForwardingComposable implements SuspendFunction2 {
   public SuspendFunction2 delegate;
   public ComposableFunction firstContent;
   public ComposableFunction secondContent;
   public ComposableFunction thirdContent;
   public ComposableFunction fourthContent;
   public ComposableFunction fifthContent;
   public ComposableFunction sixthContent;
   public boolean enabled;
   public StyleModifier modifier;
   public AlignmentSpec alignment;
   public ResultCallback callback;
   public ComposableFunction seventhContent;
   public ComposableFunction eighthContent;
   public ContentPadding padding;
   public int changed;
   public int changed1;

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Every field is read into a local before the call.
      SuspendFunction2 delegate = this.delegate;
      ComposableFunction firstContent = this.firstContent;
      ComposableFunction secondContent = this.secondContent;
      ComposableFunction thirdContent = this.thirdContent;
      ComposableFunction fourthContent = this.fourthContent;
      ComposableFunction fifthContent = this.fifthContent;
      ComposableFunction sixthContent = this.sixthContent;
      boolean enabled = this.enabled;
      StyleModifier modifier = this.modifier;
      AlignmentSpec alignment = this.alignment;
      ResultCallback callback = this.callback;
      ComposableFunction seventhContent = this.seventhContent;
      ComposableFunction eighthContent = this.eighthContent;
      ContentPadding padding = this.padding;
      int changed = this.changed;
      int changed1 = this.changed1;
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // The arguments must stay in render's parameter order, because most neighbours share a type
      // and a swap would still compile. changed gets bit 0 forced before markChanged, changed1
      // does not, and the incoming changed value is not passed on.
      AlertDialogComposable.render(delegate, firstContent, secondContent, thirdContent, fourthContent, fifthContent, sixthContent, enabled, modifier, alignment, callback, seventhContent, eighthContent, padding, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
      return Unit.INSTANCE;
   }
}
