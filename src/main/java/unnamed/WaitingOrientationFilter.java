/*
 * Callback with two modes that share the target and factor fields. Mode 0 filters gesture states
 * by phase and angle, latching a flag in a BooleanHolder. Any other mode drives an animation,
 * scaling frame times by factor.
 */
package unnamed;

public final class WaitingOrientationFilter implements ResultCallback {
    public final byte mode;
    public Object target;
    public float factor;

    public WaitingOrientationFilter(final byte initialState) {
        mode = initialState;
    }

    @Override
    public Object invoke(final Object state) {
        switch (mode) {
            case 0:
                return invokePhaseFilter(state);

            default:
                return invokeProgressTracker(state);
        }
    }

    private Object invokePhaseFilter(final Object state) {
        boolean active;
        boolean waiting;
        GestureState phaseState;

        phaseState = (GestureState) state;
        waiting = ObjectEquality.equalsNullSafe(phaseState.getPhase(), "waiting");
        // Horizontal with factor 20 is active, a non-horizontal orientation with 45 is active, 95
        // is never active and a null orientation is never active.
        active = false;
        // Horizontal accepts angles up to 30 degrees, otherwise angles between 30 and 90
        if (phaseState.getOrientation() == null
                ? false
                : (phaseState.getOrientation() == Kind.Horizontal
                ? factor <= 30.0f
                : factor > 30.0f && factor <= 90.0f)) {
            active = true;
        }

        BooleanHolder booleanHolder = (BooleanHolder) target;

        // The flag latches: after the first state that is both waiting and active, every later
        // call returns false.
        booleanHolder.value = booleanHolder.value || (waiting && active);
        return !booleanHolder.value;
    }

    private Object invokeProgressTracker(final Object state) {
        AnimationStateHolder stateHolder;
        fz2 startState;
        long elapsed;
        final long time;

        stateHolder = (AnimationStateHolder) target;
        // In this mode the state is the frame time as a long.
        time = (long) state;

        // A paused holder gets no start time, play time or frame update.
        if (!stateHolder.isPaused()) {

            startState = stateHolder.startTime;
            // Long.MIN_VALUE means no start yet; the first frame records its time and marks the
            // animation running.
            if (startState.g() == Long.MIN_VALUE) {
                startState.h(time);
                ((BooleanState) stateHolder.state.running).setValue(Boolean.TRUE);
            }

            elapsed = time - startState.g();
            if (factor != 0f) {
                // For example, an elapsed time of 1000 with factor 2 becomes 500; a factor of 0
                // skips scaling and passes true to onFrame.
                elapsed = ComposeHelpers.roundToLong((double) elapsed / factor);
            }

            stateHolder.setPlayTime(elapsed);
            stateHolder.onFrame(elapsed, factor == 0f);
        }

        return ta4.a;
    }
}
