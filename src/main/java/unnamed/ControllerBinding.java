/*
 * Binds the target value to the controller when the node starts, and clears that binding by
 * passing null when it stops.
 */
package unnamed;

public final class ControllerBinding extends ModifierNode {
    public BindingController controller;
    public BindingTarget value;

    @Override
    public final void onStart() {
        this.controller.bind(this.value);
    }

    @Override
    public final void onStop() {
        this.controller.bind(null);
    }
}
