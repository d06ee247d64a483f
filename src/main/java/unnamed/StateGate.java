/*
 * Reports a Boolean about an AnimationStateHolder, with mode choosing which test is applied.
 */
package unnamed;

public final class StateGate implements CipherProvider2 {
    public final byte mode;

    public StateGate(byte b) {
        this.mode = b;
    }

    @Override
    public Object isReady() {
        switch (this.mode) {
            case 0:
                // Mode 0 is true when the target differs from the current transition state, a
                // start time is set (not Long.MIN_VALUE), or seeking is on.
                AnimationStateHolder animationStateHolder = this.state;
                return Boolean.valueOf(!KeepUiKt.equalsNullSafe(animationStateHolder.targetValue.getValue(), animationStateHolder.transitionState.current()) || animationStateHolder.startTime.longValue() != Long.MIN_VALUE || ((Boolean) animationStateHolder.seeking.getValue()).booleanValue());
            default:
                // Every mode other than 0 reports isRunning.
                return Boolean.valueOf(this.state.isRunning());
        }
    }

    public AnimationStateHolder state;
}
