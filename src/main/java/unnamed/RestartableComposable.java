/*
 * Runs one restartable composable group that emits a single layout node with a Box measure policy.
 * It remembers a KeyedAction keyed on the text field state, wraps that action into a modifier
 * through KeepUtils.withCallback, and renders seed, layoutTree and scope inside the node. The
 * composer calls must keep their order: start the reusable node, create or reuse it, set the
 * measure policy, local map, compound hash and modifier, render the children, then end the node.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function2;

public final class RestartableComposable
    implements SuspendFunction2 {
  public long seed;
  public ShareCommand layoutTree;
  public TextFieldState key;
  public ComposableLambdaImpl scope;

  @Override
  public final Object invoke(Object composer, Object p1) {
    ComposerApi composerApi = (ComposerApi) composer;
    final int changedFlags = ((Number) p1).intValue();
    TextFieldState key = this.key;
    // When the low two bits equal 2, shouldRun is false and the composer may skip. For example,
    // flags 6 give 6 & 3 = 2, while flags 5 give 1 and run.
    boolean shouldRun = (changedFlags & 3) != 2;
    int forceFlag = changedFlags & 1;
    Composer pk = (Composer) composerApi;
    if (pk.shouldExecute(forceFlag, shouldRun)) {
      boolean changed = pk.changed(key);
      Object nextSlot = pk.rememberedValue();
      // A new action is built only when the key changed or the slot is still empty, so an
      // unchanged key keeps the same callback instance.
      if (changed || nextSlot == ComposerEmpty.VALUE) {
        KeyedAction action = new KeyedAction((byte) 1);
        nextSlot = action;
        action.key = key;
        VarHandle.storeStoreFence();
        pk.updateRememberedValue(nextSlot);
      }
      final ResultCallback resultCallback = (ResultCallback) nextSlot;
      ModifierChain localOutput = KeepUtils.withCallback(SpacerColor.INSTANCE, resultCallback);
      final long l = this.seed;
      final ShareCommand shareCommand = this.layoutTree;
      final ComposableLambdaImpl composableFunction = this.scope;
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(NodeSetters.defaultAlignment, false);
      int compoundKeyHash = Long.hashCode(pk.compoundKeyHash);
      final PersistentHashMap compositionLocalScopeMap = pk.currentLocalMap();
      final ModifierChain materializedModifier = ComposedModifierKt.materializeModifier(pk, localOutput);
      NodeFactories.INSTANCE.getClass();
      pk.startReusableNode();
      if (pk.inserting) {
        pk.createNode(LayoutNode.FACTORY);
      } else {
        pk.useNode();
      }
      NodeUpdater.set(pk, UiConstants.setMeasurePolicy, measurePolicy);
      NodeUpdater.set(pk, UiConstants.setLocalMap, compositionLocalScopeMap);
      final Function2 currentCompoundKeyHash = NodeSetters.setCompoundKeyHash;
      // The hash setter runs only when inserting or when the stored value differs from the current
      // hash.
      if (pk.inserting || !KeepUiKt.areEqual(pk.rememberedValue(), compoundKeyHash)) {
        HashUtils.applyCompoundHash(compoundKeyHash, pk, compoundKeyHash, currentCompoundKeyHash);
      }
      NodeUpdater.set(pk, UiConstants.setModifier, materializedModifier);
      Position.render(l, shareCommand, composableFunction, pk, 0);
      pk.endNode(true);
    } else {
      // When the group may skip, its previous output is kept.
      pk.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
