/*
 * Receives lifecycle events and routes them according to the kind byte, which fixes the type that
 * target is cast to.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleDispatcher implements e62 {
    public final byte kind;
    public Object target;

    public LifecycleDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void o(g62 owner, r52 event) {
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            // Kind 0 passes the event unchanged to a bj1 callback.
            case 0:
                ((bj1)target).f(event);
                return;

            // Kind 1 stores event.a() on the task. Only when task.c is non-null does it also take
            // each entry of the list from ck0.v0, set that value on it and call its f.
            case 1:
                tm2 task = (tm2) target;
                task.q = event.a();
                if (task.c != null) {
                    ArrayList steps = ck0.v0(task.f);
                    int index = 0;
                    int len = steps.size();
                    while (index < len) {
                        Object item = steps.get(index);
                        ++index;
                        nm2 tile = (nm2) item;
                        tile.M = event.a();
                        tile.f();
                    }
                    return;
                }
                return;

            // Any other kind toggles registry.h: ON_START sets it true, ON_STOP sets it false, and
            // other events leave it unchanged.
            default:
                li3 registry = (li3)target;
                if(event == r52.ON_START) {
                    registry.h = true;
                }
                else {
                    if(event == r52.ON_STOP) {
                        registry.h = false;
                    }
                }
                return;
        }
    }
}
