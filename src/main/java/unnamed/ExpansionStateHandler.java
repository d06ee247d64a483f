/*
 * Focus-change callback for a text field state held in OutputRef. When the incoming FocusState
 * differs from the stored focus, it records the new focus and then starts or ends input. On
 * gaining focus it launches a KeepSuspendLambda with the current layout result, and on losing
 * focus it calls update(null) on the listener.
 */
package unnamed;

public final class ExpansionStateHandler implements Callback2 {
    public CoroutineScope dispatcher;
    public NodeOwner content;
    public OutputRef state;
    public boolean isEnabled;
    public boolean isReversed;
    public FlowCollector scope;
    public PolicyRef2 callback;
    public ImeOptions anchors;
    public SourceRef decay;
    public FlowState2 resetListener;

    @Override
    public final Object invoke(Object obj) {
        OutputRef outputRef = this.state;
        boolean z = this.isEnabled;
        boolean z2 = this.isReversed;
        FlowCollector collector = this.scope;
        PolicyRef2 policy = this.callback;
        ImeOptions imeOptions = this.anchors;
        SourceRef source = this.decay;
        FlowState2 listener = this.resetListener;
        CoroutineScope coroutineScope = this.dispatcher;
        NodeOwner owner = this.content;
        FocusState focusState = (FocusState) obj;
        boolean b = outputRef.isFocused();
        boolean a2 = focusState.isFocused();
        Unit unit = Unit.INSTANCE;
        // Events that repeat the current focus change nothing, so input is not restarted twice.
        if (b != a2) {
            boolean a3 = focusState.isFocused();
            outputRef.focusedState.setValue(Boolean.valueOf(a3));
            // Input starts only when the field is focused, isEnabled is true and isReversed is
            // false. Every other combination ends input.
            if (!outputRef.isFocused() || !z || z2) {
                BaseComponent.endInput(outputRef);
            } else {
                BaseComponent.startInput(collector, outputRef, policy, imeOptions, source);
            }
            if (focusState.isFocused()) {
                resultHolder d = outputRef.layoutResult();
                // The coroutine is launched only when a layout result already exists.
                if (d != null) {
                    Coroutines.launch(coroutineScope, null, null, new KeepSuspendLambda(owner, policy, outputRef, d, source, null, (byte) 8), 3);
                }
            }
            if (!focusState.isFocused()) {
                listener.update(null);
            }
        }
        return unit;
    }
}
