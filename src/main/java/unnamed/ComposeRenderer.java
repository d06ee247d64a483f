/*
 * Serves as a two-argument composable body whose kind byte picks one of three renderings. All
 * three read the packedValue and content fields, which must be assigned before invoke. Kind 0
 * draws the content modifier either as a centered box sized from the packed value or as a plain
 * placeholder. Kinds 1 and 2 hand the packed value and content to drawing helpers with update flag
 * 1. The composer argument is cast to its concrete implementation, and every path returns the unit
 * result.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

public final class ComposeRenderer implements BiResultCallback {
    public long packedValue;
    public Object content;
    public final byte kind;

    public ComposeRenderer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        long value = packedValue;
        Object content = this.content;
        switch (kind) {
            case 0: {
                UiModifier modifier = (UiModifier) content;
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // Only the low two bits of the changed mask matter: changed 3 gives changedFlag
                // true and forceFlag 1, while changed 2 gives false and 0.
                boolean changedFlag = (changed & 3) != 2;
                int forceFlag = changed & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, changedFlag)) {
                    // Both packed halves NaN means no size was given.
                    if (value != 9205357640488583168L) {
                        composerImpl.startReplaceGroup(-1244013944);
                        UiModifier sized = SizeModifiers.sizeIn(modifier, PackedSize.width(value), PackedSize.height(value), 0.0F, 0.0F, 12);
                        LayoutPolicy policy = BoxLayouts.policyFor(UiConstants.CENTER, false);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalsMap locals = composerImpl.currentLocals();
                        UiModifier materialized = ComposedModifierKt.materializeModifier(composerImpl, sized);
                        UiNodeFactory.COMPANION.getClass();
                        // Emits one layout node. It is created while inserting and reused
                        // otherwise, and then its policy, locals, key hash and modifier are
                        // applied before the placeholder is rendered inside it.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(UiConstants.constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, UiConstants.SET_POLICY, policy);
                        NodeUpdater.set(composerImpl, UiConstants.setLocalMap, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(composerImpl, UiConstants.setCompositeKeyHash, keyHash);
                        NodeUpdater.reconcile(composerImpl);
                        NodeUpdater.set(composerImpl, UiConstants.setModifier, materialized);
                        PlaceholderBox.render(null, composerImpl, 0, 1);
                        // The first end closes the node and the second closes the replace group,
                        // so every start above is matched.
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-1243644858);
                        PlaceholderBox.render(modifier, composerImpl, 0, 0);
                        composerImpl.end(false);
                    }
                } else {
                    // When nothing needs executing, the whole group is skipped and the earlier
                    // output is left in place.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ResultCallback callback = (ResultCallback) content;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                SharedHelpers.draw(value, callback, composer, ChangeFlags.update(1));
                return unit;
            }
            default: {
                ContentLambda lambda = (ContentLambda) content;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ValueContent.show(value, lambda, composer, ChangeFlags.update(1));
                return unit;
            }
        }
    }
}
