/*
 * Callback that does one of three jobs chosen by kind, acting on whatever target holds; target
 * must already hold the type that branch casts to.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Map;
import java.util.Set;

public final class ConsumerAction implements SurfaceResultCallback {

    public final byte kind;

    public Object target;

    public ConsumerAction(byte b) {
        this.kind = b;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0: for each map entry, takes the callback's position minus the key's offset,
            // negates it for reversed keys, converts it to a level and submits an update for that
            // entry's state. Example: position 10, offset 4 gives 6, or -6 when reversed.
            case 0:
                Map map = (Map) this.target;
                ResultCallback3 resultCallback3 = (ResultCallback3) obj;
                Set<Map.Entry> entrySet = (Set<Map.Entry>) map.entrySet();
                for (Map.Entry entry : entrySet) {
                    int i = resultCallback3.position - ((SurfaceKey) entry.getKey()).offset;
                    if (((SurfaceKey) entry.getKey()).reversed) {
                        i *= -1;
                    }
                    int iLevel1 = LevelConverter.toLevel(i);
                    TargetState targetState = (TargetState) entry.getValue();

                    StateUpdater2 callback =  new StateUpdater2();
                    callback.target = targetState;
                    callback.value = iLevel1;
                    callback.level = -1;
                    // Orders the updater's field stores before it is handed to submit.
                    VarHandle.storeStoreFence();
                    CapacityCalculator.submit(callback);
                }
                return;
            case 1:
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
                SurfaceEvent surfaceEvent = (SurfaceEvent) obj;
                AppHelpers.logDebug("SurfaceViewImpl", "Safe to release surface.");
                // Kind 1 tolerates a null holder; the event itself is not used.
                if (surfaceHolder != null) {
                    surfaceHolder.release();
                }
                return;
            default:
                // Any other kind completes the held CompleterRef with the event.
                CompleterRef completerRef = (CompleterRef) this.target;
                SurfaceEvent surfaceEvent2 = (SurfaceEvent) obj;
                completerRef.complete(surfaceEvent2);
                return;
        }
    }
}
