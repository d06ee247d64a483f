/*
 * Keeps one gw2 created in the constructor and hands each measure call's four arguments unchanged
 * to its F method.
 */
package unnamed;

public final class ForwardingHost extends ComposeRuntime {
    public final gw2 measurer;

    public ForwardingHost() {
        this.measurer = new gw2();
    }

    public final void measure(final ListWriter writer, final ExecutionState executionState, final Environment environment, final Callbacks callbacks) {
        this.measurer.F(writer, executionState, environment, callbacks);
    }
}
