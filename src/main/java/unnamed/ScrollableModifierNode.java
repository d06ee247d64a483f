/*
 * Modifier node that publishes scroll semantics: an axis range, an optional page action, a custom
 * scroll action and collection info. initializeActions builds the axis range, and the page action
 * only when reverseScrolling is set. applySemantics then writes these into the receiver, so
 * initializeActions must run before it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScrollableModifierNode extends ModifierNode implements SemanticsProvider {
    public boolean reverseScrolling;
    public Scope nodeState;
    public Kind orientation;
    public NodeHolder pageAction;
    public NodeHolder semanticsAction;
    public Mode scrollValue;
    public AxisRange scrollAxisRange;

    @Override
    public final boolean usesLookahead() {
        return false;
    }

    /**
     * Kinds 0 and 1 of ScrollNodeLambda, both bound to this node, become the two parts of the axis
     * range. Calling this again replaces both scrollAxisRange and pageAction.
     */
    public final void initializeActions() {
        ScrollNodeLambda valueLambda = new ScrollNodeLambda((byte) 0);
        valueLambda.node = this;
        VarHandle.storeStoreFence();
        ScrollNodeLambda maxValueLambda = new ScrollNodeLambda((byte) 1);
        maxValueLambda.node = this;
        VarHandle.storeStoreFence();
        this.scrollAxisRange = new AxisRange(valueLambda, maxValueLambda);
        NodeHolder action = null;
        // Without reverseScrolling, pageAction is set back to null, which makes applySemantics
        // skip the page action.
        if (this.reverseScrolling) {
            action = new NodeHolder((byte) 1);
            action.node = this;
            VarHandle.storeStoreFence();
        }
        this.pageAction = action;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsHelpers.prepare(receiver);
        receiver.set(SemanticsKeys.itemAction, this.semanticsAction);
        PropertyRef[] properties;
        // Only Kind.Vertical selects the vertical range key. Every other orientation, null
        // included, uses the horizontal key.
        if (this.orientation == Kind.Vertical) {
            AxisRange range = this.scrollAxisRange;
            // Null here means initializeActions has not run yet, so the property name is reported
            // instead of continuing.
            if (range == null) {
                KeepUiKt.throwUninitializedProperty("scrollAxisRange");
                throw null;
            }
            SemanticsKey key = SemanticsKeys.verticalScrollRange;
            properties = SemanticsHelpers.properties;
            PropertyRef property = properties[13];
            key.getClass();
            receiver.set(key, range);
        } else {
            AxisRange range = this.scrollAxisRange;
            if (range == null) {
                KeepUiKt.throwUninitializedProperty("scrollAxisRange");
                throw null;
            }
            SemanticsKey key = SemanticsKeys.horizontalScrollRange;
            properties = SemanticsHelpers.properties;
            PropertyRef property = properties[12];
            key.getClass();
            receiver.set(key, range);
        }
        NodeHolder nodeHolder = this.pageAction;
        if (nodeHolder != null) {
            receiver.set(ActionKeys.pageAction, new LabeledAction(null, nodeHolder));
        }
        // A new custom scroll action of kind 2 is wrapped and set on every call.
        ScrollNodeLambda scrollLambda = new ScrollNodeLambda((byte) 2);
        scrollLambda.node = this;
        VarHandle.storeStoreFence();
        SemanticsKey actionKey = ActionKeys.customAction;
        ActionWrapperLambda wrapper = new ActionWrapperLambda((byte) 6);
        wrapper.action = scrollLambda;
        VarHandle.storeStoreFence();
        receiver.set(actionKey, new LabeledAction(null, wrapper));
        Mode mode = this.scrollValue;
        // scrollValue must be set; a null value fails the getClass check before countState is
        // read.
        mode.getClass();
        int count = ((Number) mode.countState.getValue()).intValue();
        ItemCountInfo info = new ItemCountInfo();
        info.count = count;
        // The collection info reports the current count from countState with a fixed span of 1.
        info.span = 1;
        VarHandle.storeStoreFence();
        SemanticsKey infoKey = SemanticsKeys.collectionInfo;
        PropertyRef infoProperty = properties[24];
        infoKey.getClass();
        receiver.set(infoKey, info);
    }
}
