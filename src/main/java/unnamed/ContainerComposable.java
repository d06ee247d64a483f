/*
 * Draws one layout node tagged "Container" and runs the content lambda inside it. The node's
 * modifier carries a reference to valueState's value, the padding and an alignment. invoke takes a
 * composer and a change mask, and when the composer says to run it does the steps in a fixed
 * order. It builds and materializes the modifier, then starts a node, creating it or reusing it.
 * Next it writes the policy, locals, key hash and modifier through setters, and only then
 * dispatches content. When the composer declines, the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import java.lang.invoke.VarHandle;

public final class ContainerComposable implements SuspendFunction2 {
    public ContainerState containerState;
    public my2 padding;
    public ComposableLambdaImpl content;
    public vl2 valueState;

    @Override
    public Object invoke(final Object param1, final Object param2) {
        final ho0 composerParam;
        final Composer2 composer;
        final int changed;
        final ChannelRef modifier;
        final PropertyRef action;
        final ComposableLambdaImpl body;
        final n23 compositionMap;
        final LayoutPolicy compositionLocalProvider;
        final VerticalAlignment alignment;
        final my2 paddingValues;
        final ChannelRef targetNode;
        final ChannelRef materialized;
        final StepTask task;
        final NodeUpdater keyLocal;
        final int keyHash;

        composerParam = (ho0) param1;
        changed = ((Number) param2).intValue();
        composer = (Composer2) composerParam;

        // shouldRun gets the low bit of changed and whether the low two bits differ from 2; for
        // example changed = 2 gives (0, false) and changed = 3 gives (1, true).
        if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {

            modifier = BundleFactory.tagged(SpacerColor.base, "Container");
            // The task receives a reference to valueState's value property, not a value read at
            // this point.
            action = new PropertyRef(valueState, vl2.class, "value", "getValue()Ljava/lang/Object;", 0);
            StateChecks.check(containerState);
            alignment = KeepSignPolicyHelper.alignment;
            paddingValues = padding;
            task = new StepTask((byte) 25);
            task.first = action;
            task.second = paddingValues;
            task.third = alignment;

            // Orders the writes to task.first, second and third before the task is handed to
            // withTapModifier.
            VarHandle.storeStoreFence();
            targetNode = ComposeHelpers2.withTapModifier(modifier, task);
            body = content;

            compositionLocalProvider = BoxPolicies.policyFor(KeepSignPolicyHelper.startAlignment, true);

            keyHash = Long.hashCode(composer.keyHash);

            compositionMap = composer.localMap();
            // Materializing needs the composer, so it happens before startNode; the result is
            // written to the node later, through modifierSetter.
            materialized = ComposedModifierKt.materializeModifier(composer, targetNode);

            composer.startNode();

            // A node is created only while the composer is inserting; otherwise the node already
            // in this position is reused.
            if (composer.inserting) {
                composer.createNode(c22.L0);

            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, KeepSignPolicyHelper.policySetter, compositionLocalProvider);
            NodeUpdater.set(composer, KeepSignPolicyHelper.localsSetter, compositionMap);

            keyLocal = KeepSignPolicyHelper.keyHashSetter;
            // The key hash is applied on insertion or when the stored slot value differs from
            // keyHash, so an unchanged hash is not rewritten.
            if (composer.inserting || !ObjectEquality.equalsNullSafe(composer.slotValue(), keyHash)) {
                HashUtils.applyKeyHash(
                        keyHash,
                        composer, keyHash,
                        keyLocal);
            }

            NodeUpdater.set(composer, KeepSignPolicyHelper.modifierSetter, materialized);
            // Content is dispatched only after every setter has run, so it is composed inside a
            // fully configured node.
            CommonUtils.dispatchAndSet(0, body, composer, true);

        } else {
            // No node work and no content dispatch happen on this path.
            composer.skipGroup();
        }

        return ta4.a;
    }
}
