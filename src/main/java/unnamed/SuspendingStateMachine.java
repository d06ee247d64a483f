/*
 * Calling t records the outcome and sets the top bit of label while keeping its lower bits. It
 * then re-enters stateMachine.v with this object.
 */
package unnamed;

public final class SuspendingStateMachine extends kr0 {
    public final z13 stateMachine;
    public Object savedArgs;
    public Object result;
    public int label;

    public SuspendingStateMachine(z13 stateMachine, kr0 completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public Object t(Object outcome) {
        this.result = outcome;
        this.label |= 0x80000000;
        return this.stateMachine.v(this);
    }
}
