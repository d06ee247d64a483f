/*
 * A modifier node that forwards each dispatched SettingsWriter to its handler unless disabled. It
 * always asks to receive dispatch and provides Defaults2.DEFAULT as its value.
 */
package unnamed;

public final class PassThroughNode extends ModifierNode implements ValueProvider, KeyDispatcher {
    public StepTask handler;
    public boolean disabled;

    @Override
    public final void dispatch(SettingsWriter settingsWriter) {
        if (this.disabled) {
            return;
        }
        // The handler must be set whenever the node is enabled.
        this.handler.invoke(settingsWriter);
    }

    @Override
    public final boolean shouldDispatch() {
        return true;
    }

    @Override // unnamed.ValueProvider
    public final Object provide() {
        return Defaults2.DEFAULT;
    }
}
