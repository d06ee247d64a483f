package unnamed;

/**
 * Resumption frame for SignConfirmer.confirmSign. It holds one spilled value, the last result and
 * the state label.
 */
public final class ConfirmSignContinuation extends kr0 {
    public ob3 spilledValue;
    public Object result;
    public int label;
    public final SignConfirmer confirmer;

    public ConfirmSignContinuation(SignConfirmer signConfirmer, kr0 continuation) {
        super(continuation);
        this.confirmer = signConfirmer;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.confirmer.confirmSign(null, null, null, null, null, this);
    }
}
