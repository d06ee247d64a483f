/*
 * Runs one fixed action on a MutableState, chosen by kind. Most kinds write null, TRUE or FALSE
 * and return Unit. Kinds 3 and 15 return the Transform held in the state and require it to be
 * present, and kind 16 returns the stored List. Any kind without its own case writes FALSE.
 */
package unnamed;

import java.util.List;

public final class StateSetter2 implements CipherProvider2 {
    /**
     * Selects the action in compute and is fixed at construction.
     */
    public final byte kind;
    /**
     * Must be set before compute is called for every kind except 16, which checks it for null.
     */
    public MutableState state;

    public StateSetter2(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.CipherProvider2
    public final Object compute() {
        // Kinds that write null are 0, 1, 2, 8, 13, 14 and 24; kinds that write TRUE are 4, 7, 9
        // and 20 to 23; kinds that write FALSE are 5, 6, 10 to 12, 17 to 19, 25 to 28 and the
        // default.
        switch (this.kind) {
            case 0: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 3: {
                // Reads without writing; a null value is reported through failState and
                // throwNothing rather than being passed back as a Transform.
                Transform value = (Transform) this.state.getValue();
                Object obj2 = null;
                if (value != null) {
                    obj2 = value;
                } else {
                    Checks4.failState("Required value was null.");
                    ScrollAnimator.throwNothing();
                }
                return obj2;
            }
            case 4: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 13: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 14: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 15: {
                Object obj_ = null;
                // The same required read as kind 3.
                Transform value2 = (Transform) this.state.getValue();
                if (value2 != null) {
                    obj_ = value2;
                } else {
                    Checks4.failState("Required value was null.");
                    ScrollAnimator.throwNothing();
                }
                return obj_;
            }
            case 16: {
                Object obj3 = null;
                // Unlike the other kinds, this one accepts a missing state object and returns null
                // for it; otherwise it returns the stored List without writing anything.
                if (state != null) {
                    obj3 = (List) state.getValue();
                }
                return obj3;
            }
            case 17: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 20: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 21: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 22: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 25: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 27: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 28: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Covers kind 29 and above as well as negative kinds, since kind is a byte ranging
            // from -128 to 127.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
