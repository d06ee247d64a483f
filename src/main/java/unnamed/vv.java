/*
 * Switches off what value holds, chosen by target. Selector 0 deactivates both halves of a
 * PairToggler; any other selector deactivates a single Switchable.
 */
package unnamed;

public final class vv {
    public Object value;
    public final byte target;

    public vv(byte target) {
        this.target = target;
    }

    public final void toggleOff() {
        switch (this.target) {
            case 0: {
                // value must hold the type that matches target, otherwise the cast throws
                // ClassCastException.
                PairToggler toggler = (PairToggler) this.value;
                toggler.first.setActive(false);
                toggler.second.setActive(false);
                return;
            }
            default:
                ((Switchable) this.value).setActive(false);
                return;
        }
    }
}
