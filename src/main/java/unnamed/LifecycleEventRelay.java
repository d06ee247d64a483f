/*
 * Adapts lifecycle events, with the kind byte choosing one of four behaviours. Kind 0 forwards
 * start, resume and stop to a target and then passes each handled event to an optional next
 * observer. Kind 1 detaches itself and releases a config on the first start. Kind 2 toggles a
 * dispatcher set active on start and stop, and clears and detaches it on destroy. Any other kind
 * looks up the observers registered for the event and then those registered for ON_ANY.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventRelay implements LifecycleObserverBase {
    public Object target;
    public Object extra;
    public final byte kind;

    public LifecycleEventRelay(byte b) {
        this.kind = b;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        switch (this.kind) {
            case 0:
                MaterialProductInfo materialProductInfo = (MaterialProductInfo) this.target;
                // Create, pause and destroy are not forwarded to the target but still reach the
                // next observer. ON_ANY and unknown events return early without reaching it.
                switch (event) {
                    case ON_CREATE:
                    case ON_PAUSE:
                    case ON_DESTROY:
                        break;
                    case ON_START:
                        materialProductInfo.onStart(lifecycleOwner);
                        break;
                    case ON_RESUME:
                        materialProductInfo.onResume(lifecycleOwner);
                        break;
                    case ON_STOP:
                        materialProductInfo.onStop(lifecycleOwner);
                        break;
                    case ON_ANY:
                        Logger.error("ON_ANY must not been send by anybody");
                        return;
                    default:
                        IllegalStateReporter.reportIllegalState();
                        return;
                }
                LifecycleObserverBase next = (LifecycleObserverBase) this.extra;
                if (next != null) {
                    next.onStateChanged(lifecycleOwner, event);
                }
                return;
            case 1:
                // The observer removes itself before releasing, so the release runs once for this
                // registration even if later starts occur.
                if (event == LifecycleEvent.ON_START) {
                    ((Lifecycle) this.target).removeObserver(this);
                    ((LauncherConfig) this.extra).release();
                }
                return;
            case 2:
                DispatcherSet dispatcherSet = (DispatcherSet) this.target;
                switch (event) {
                    case ON_START:
                        dispatcherSet.setActive(true);
                        break;
                    case ON_STOP:
                        dispatcherSet.setActive(false);
                        break;
                    case ON_DESTROY:
                        // On destroy the set is cleared and this observer is unregistered, so no
                        // later event can reactivate it.
                        dispatcherSet.clear();
                        ((Lifecycle) this.extra).removeObserver(this);
                        break;
                    default:
                        break;
                }
                return;
            default:
                ObserverMap observerMap = (ObserverMap) this.extra;
                EventPayload eventPayload = (EventPayload) this.target;
                HashMap hashMap = observerMap.mMap;
                List list = (List) hashMap.get(event);
                // Listeners for the specific event are dispatched before the ON_ANY listeners, and
                // both get the same owner, event and payload.
                ObserverMap.dispatch(list, lifecycleOwner, event, eventPayload);
                ObserverMap.dispatch((List) hashMap.get(LifecycleEvent.ON_ANY), lifecycleOwner, event, eventPayload);
                return;
        }
    }
}
