/*
 * Zero-argument callbacks that each write a fixed value, true, false or null, into a shared
 * MutableValue, with the byte id choosing the value. The state field must be assigned after
 * construction and before invoke, since every branch reads it. Id 10 writes nothing and returns
 * the current value as a Transform; every other id returns UnitValue.INSTANCE.
 */
package unnamed;

public final class StateSetterAction implements NoArgFunction {
    public final byte id;

    /**
     * Set by the creator after construction; invoke dereferences it without a check.
     */
    public MutableValue state;

    public StateSetterAction(byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            // Id 0 clears the state and returns directly, with the same result as the shared
            // return below.
            case 0 -> {
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 1 -> this.state.setValue(true);
            case 2 -> this.state.setValue(true);
            case 3 -> this.state.setValue(null);
            case 4 -> this.state.setValue(false);
            case 5 -> this.state.setValue(false);
            case 6 -> this.state.setValue(false);
            case 7 -> this.state.setValue(true);
            case 8 -> this.state.setValue(false);
            case 9 -> this.state.setValue(false);
            case 10 -> {
                // Id 10 writes nothing and returns the current value cast to Transform, so a value
                // of another type throws ClassCastException.
                return ((Transform) this.state.getValue());
            }
            case 11 -> this.state.setValue(null);
            case 12 -> this.state.setValue(null);
            case 13 -> this.state.setValue(false);
            case 14 -> this.state.setValue(true);
            case 15 -> this.state.setValue(true);
            case 16 -> this.state.setValue(null);
            // Id 17, any higher id and any negative id fall here and write false.
            default -> this.state.setValue(false);
        }
        return UnitValue.INSTANCE;
    }
}
