/*
 * Passes a callback value to a shared accessibility host, with the action picked by kind. Kind 0
 * sends an accessibility event through the host view's parent and returns whether the parent
 * accepted it. Any other kind applies an accessibility update to the host and returns Unit. host
 * must be set before invoke runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventForwarder implements ResultCallback {
    public AccessibilityHost host;
    public final byte kind;

    public AccessibilityEventForwarder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        AccessibilityHost host = this.host;
        switch (kind) {
            case 0:
                AccessibilityEvent event = (AccessibilityEvent) obj;
                View view = host.view;
                ViewParent parent = view.getParent();
                boolean requestSendAccessibilityEvent = parent.requestSendAccessibilityEvent(view, event);
                return Boolean.valueOf(requestSendAccessibilityEvent);
            default:
                host.applyUpdate((AccessibilityUpdate) obj);
                return Unit.INSTANCE;
        }
    }
}
