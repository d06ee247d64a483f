/*
 * Modifier node that records each dispatch request as state under Defaults2.STATE_KEY, storing a
 * fresh action object every time.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class EventDispatcher extends ModifierNode implements EventTarget {

    public BunkerActionFunction handler;

    @Override
    public final void scheduleDispatch() {
        StateFactory.setState(this, Defaults2.STATE_KEY, new BunkerActionFunction((byte) 17));
    }

    @Override
    public final void dispatchEvent(Event event) {

        Defaults2 key = Defaults2.STATE_KEY;
        DispatchEventAction dispatchEventAction = new DispatchEventAction((byte) 0);
        dispatchEventAction.event = event;
        VarHandle.storeStoreFence();

        StateFactory.setState(this, key, dispatchEventAction);
        // Only dereferences handler, so a null handler throws NullPointerException after the state
        // has already been set.
        handler.getClass();
    }

}
