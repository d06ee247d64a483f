/*
 * Modifier node that registers itself with its input session while attached and writes position
 * updates into selectionState.
 */
package unnamed;

public final class TextFieldModifierNode extends ModifierNode implements ProcessingFilter, PositionAware {
    public wf inputNode;
    public OutputRef textState;
    public CacheState selectionState;
    public FlowState2 textLayout;

    @Override
    public final void onAttach() {
        wf textInputSession = this.inputNode;
        // Only one node should be registered at a time. A non-null modifierNode is reported
        // through requireState, and then this node overwrites it.
        if (textInputSession.modifierNode != null) {
            Checks4.requireState("Expected textInputModifierNode to be null");
        }
        textInputSession.modifierNode = this;
    }

    @Override
    public final void onDetach() {
        // Pairs with onAttach so that the session drops its reference to this node.
        this.inputNode.clearModifier(this);
    }

    @Override
    public final void updateValue(PositionInfo positionInfo) {
        this.selectionState.setValue(positionInfo);
    }
}
