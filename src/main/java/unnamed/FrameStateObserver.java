/*
 * Offers each state to the target channel, then moves the owner's shared stateRef forward with a
 * compare-and-set loop before looking at its listeners.
 */
package unnamed;

import java.util.Iterator;

/**
 * Advances the owner's frame state when a value arrives and then notifies the listeners.
 */
public final class FrameStateObserver extends CursorNavigator implements StateObserver {
    public final FrameHolder owner;

    public FrameStateObserver(FrameHolder owner) {
        super((byte)4);

        this.owner = owner;
    }


    @Override
    public final void onStateChanged(Object state) {
        ((ChannelTarget)this.target).offer(ValueWrappers.wrap(state));

        FrameHolder owner = this.owner;
        AtomicReferenceHolder stateRef = owner.stateRef;
        Object expected;
        FrameLoadState loadState;
        // Re-reads stateRef and tries again whenever another thread changed it between the read
        // and compareAndSet, so no transition is lost.
        do {
            Object current;
            expected = current = stateRef.value;
            FrameLoadState loadState2 = (FrameLoadState) current;
            int ordinal = loadState2.ordinal();
            // Ordinal 0 moves to FRAME_INFO_COMPLETE and ordinal 2 moves to COMPLETE. Any other
            // ordinal is reported, and the method returns without changing the state or touching
            // listeners.
            if (ordinal != 0) {
                if (ordinal != 2) {
                    ScrollAnimator.reportUnexpected("Unexpected frame state for ", owner, "! State is ", loadState2, " ");
                    return;
                }
                loadState = FrameLoadState.COMPLETE;
            } else {
                loadState = FrameLoadState.FRAME_INFO_COMPLETE;
            }
        } while (!stateRef.compareAndSet(expected, loadState));

        Iterator iterator = owner.listeners.iterator();
        iterator.getClass();
        // The listener checks below run only after a successful transition.
        if (!iterator.hasNext()) {
            if (loadState == FrameLoadState.COMPLETE) {
                Iterator iterator2 = owner.listeners.iterator();
                iterator2.getClass();
                if (iterator2.hasNext()) {
                    iterator2.next().getClass();
                    IllegalStateReporter.report();
                }
            }
            return;
        }
        iterator.next().getClass();
        IllegalStateReporter.report();
    }
}
