/*
 * A Compose host view that keeps its content lambda in observable state, so replacing it through
 * setContent triggers recomposition. The composition is created at once when setContent runs on an
 * attached view, or on attach once content has been set. composeContent then runs the lambda, or
 * emits nothing while it is null.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.ScopeUpdateScope;

import java.lang.invoke.VarHandle;

public final class ComposeHostView extends BaseComposeView {
 public ObservableState content;
 public boolean hasContent;

 public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {}

 @Override
 public final void composeContent(int changed, UiComposer composer) {
  UiComposerImpl composerImpl = (UiComposerImpl) composer;
  composerImpl.startRestartGroup(420213850);
  // The view's own change bits are merged into changed: 4 when the composer sees this view as
  // changed, 2 otherwise. Example: changed 0 with an unchanged view gives dirty 2, so dirty & 3
  // equals 2 and the body may be skipped. A changed view gives 4, so dirty & 3 is 0 and the body
  // runs.
  int dirty = changed | (composerImpl.changed(this) ? 4 : 2);
  if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
   SuspendFunction2 suspendFunction2 = (SuspendFunction2) content.getValue();
   if (suspendFunction2 == null) {
    // Separate replace-group keys for the null and non-null cases keep their slot contents apart
    // when content switches between them.
    composerImpl.startReplaceGroup(-1238823553);
   } else {
    composerImpl.startReplaceGroup(98585282);
    suspendFunction2.invoke(composerImpl, 0);
   }
   composerImpl.endGroup(false);
  } else {
   composerImpl.skipToGroupEnd();
  }
  ScopeUpdateScope scope = composerImpl.endRestartGroup();
  if (scope != null) {
   // The restart block re-enters composition for this view when the scope is invalidated. The
   // fence publishes block.host before the scope can run the block.
   RestartLambda block = new RestartLambda((byte) 6);
   block.host = this;
   VarHandle.storeStoreFence();
   scope.updateScope(block);
  }
 }

 @Override
 public CharSequence getAccessibilityClassName() {
  return ComposeHostView.class.getName();
 }

 @Override
 public boolean getShouldCreateCompositionOnAttachedToWindow() {
  return hasContent;
 }

 public final void setContent(SuspendFunction2 suspendFunction2) {
  // hasContent is set before the state write, so a composition created from here or on attach sees
  // that content is present.
  hasContent = true;
  content.setValue(suspendFunction2);
  if (isAttachedToWindow() || getComposeViewContext$ui() != null) {
   createComposition();
  }
 }

 public ComposeHostView(Context context) {
  super(context);
  content = (ObservableState) StateFactory.mutableStateOf(null);
 }
}
