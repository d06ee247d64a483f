/*
 * A no-argument action that writes a fixed Boolean into a state holder, chosen by kind. Kinds 0 to
 * 26 store TRUE, and kinds 27, 28 and every other value store FALSE. Each call returns
 * Unit.INSTANCE. With the one-argument constructor, target must be assigned before invoke.
 */
package unnamed;

public final class VisibilitySetter implements ValueSupplier {
    /**
     * kind is fixed at construction and alone decides which value is written. It never changes the
     * target.
     */
    public final byte kind;
    /**
     * The holder written on every invoke. The two-argument constructor sets it; otherwise it must
     * be assigned directly.
     */
    public MutableStateHolder target;

    /**
     * Binds the target at once, so the instance is ready to invoke.
     */
    public VisibilitySetter(MutableStateHolder mutableStateHolder, byte kind) {
        this.kind = kind;
        this.target = mutableStateHolder;
    }

    /**
     * Leaves target null. If invoke runs before target is assigned, setValue throws
     * NullPointerException.
     */
    public VisibilitySetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every branch returns this same Unit instance, whatever value it writes.
        Unit unit = Unit.INSTANCE;
        // target is read before the switch, but a null value only fails at setValue.
        MutableStateHolder mutableStateHolder = this.target;
        switch (kind) {
            // Kinds 0 to 26 all have the same effect: store TRUE and return Unit.
            case 0:
                Boolean bool = Boolean.TRUE;
                mutableStateHolder.setValue(bool);
                return unit;
            case 1:
                Boolean bool2 = Boolean.TRUE;
                mutableStateHolder.setValue(bool2);
                return unit;
            case 2:
                Boolean bool3 = Boolean.TRUE;
                mutableStateHolder.setValue(bool3);
                return unit;
            case 3:
                Boolean bool4 = Boolean.TRUE;
                mutableStateHolder.setValue(bool4);
                return unit;
            case 4:
                Boolean bool5 = Boolean.TRUE;
                mutableStateHolder.setValue(bool5);
                return unit;
            case 5:
                Boolean bool6 = Boolean.TRUE;
                mutableStateHolder.setValue(bool6);
                return unit;
            case 6:
                Boolean bool7 = Boolean.TRUE;
                mutableStateHolder.setValue(bool7);
                return unit;
            case 7:
                Boolean bool8 = Boolean.TRUE;
                mutableStateHolder.setValue(bool8);
                return unit;
            // The cases from 8 to 26 repeat the same TRUE store; only the kind value differs.
            case 8:
                Boolean bool9 = Boolean.TRUE;
                mutableStateHolder.setValue(bool9);
                return unit;
            case 9:
                Boolean bool10 = Boolean.TRUE;
                mutableStateHolder.setValue(bool10);
                return unit;
            case 10:
                Boolean bool11 = Boolean.TRUE;
                mutableStateHolder.setValue(bool11);
                return unit;
            case 11:
                Boolean bool12 = Boolean.TRUE;
                mutableStateHolder.setValue(bool12);
                return unit;
            case 12:
                Boolean bool13 = Boolean.TRUE;
                mutableStateHolder.setValue(bool13);
                return unit;
            case 13:
                Boolean bool14 = Boolean.TRUE;
                mutableStateHolder.setValue(bool14);
                return unit;
            case 14:
                Boolean bool15 = Boolean.TRUE;
                mutableStateHolder.setValue(bool15);
                return unit;
            case 15:
                Boolean bool16 = Boolean.TRUE;
                mutableStateHolder.setValue(bool16);
                return unit;
            case 16:
                Boolean bool17 = Boolean.TRUE;
                mutableStateHolder.setValue(bool17);
                return unit;
            case 17:
                Boolean bool18 = Boolean.TRUE;
                mutableStateHolder.setValue(bool18);
                return unit;
            case 18:
                Boolean bool19 = Boolean.TRUE;
                mutableStateHolder.setValue(bool19);
                return unit;
            case 19:
                Boolean bool20 = Boolean.TRUE;
                mutableStateHolder.setValue(bool20);
                return unit;
            case 20:
                Boolean bool21 = Boolean.TRUE;
                mutableStateHolder.setValue(bool21);
                return unit;
            case 21:
                Boolean bool22 = Boolean.TRUE;
                mutableStateHolder.setValue(bool22);
                return unit;
            case 22:
                Boolean bool23 = Boolean.TRUE;
                mutableStateHolder.setValue(bool23);
                return unit;
            case 23:
                Boolean bool24 = Boolean.TRUE;
                mutableStateHolder.setValue(bool24);
                return unit;
            case 24:
                Boolean bool25 = Boolean.TRUE;
                mutableStateHolder.setValue(bool25);
                return unit;
            case 25:
                Boolean bool26 = Boolean.TRUE;
                mutableStateHolder.setValue(bool26);
                return unit;
            case 26:
                Boolean bool27 = Boolean.TRUE;
                mutableStateHolder.setValue(bool27);
                return unit;
            // From kind 27 on, the value written becomes FALSE.
            case 27:
                Boolean bool28 = Boolean.FALSE;
                mutableStateHolder.setValue(bool28);
                return unit;
            // Kind 28 stores FALSE, the same as kind 27 and the default.
            case 28:
                Boolean bool29 = Boolean.FALSE;
                mutableStateHolder.setValue(bool29);
                return unit;
            // Catches every kind not listed, including negative bytes such as -1 and values 29 to
            // 127, and stores FALSE. For example, kind 29 writes FALSE.
            default:
                Boolean bool30 = Boolean.FALSE;
                mutableStateHolder.setValue(bool30);
                return unit;
        }
    }
}
