/*
 * Implements SessionCallback with empty bodies: events, index changes, resets and close do
 * nothing, setState drops its value, and getState returns null.
 */
package unnamed;

// Callback that ignores every call.
public final class NoOpCallback implements SessionCallback {

    @Override
    public final void onEvent(Event ev) {}

    @Override
    public final void onClose() {}

    @Override
    public final void onIndex(int idx) {}

    @Override
    public final void onReset() {}

    @Override
    public final State getState() { return null; }

    @Override
    public final void setState(State s) {}
}
