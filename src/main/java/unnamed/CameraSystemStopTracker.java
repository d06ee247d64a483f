/*
 * Sets the camera system to STOPPED once a stop notice removes the last pending task and no active
 * task remains, checking and changing state under the shared lock.
 */
package unnamed;

import android.os.Trace;

import java.util.LinkedHashSet;

public final class CameraSystemStopTracker {
    public CameraSystem cameraSystem;
    public Object lock;
    public CameraSystemState state;
    public LinkedHashSet pendingTasks;
    public LinkedHashSet activeTasks;

    public final void onSystemStopped(String cameraId) {
        synchronized (this.lock) {
            // An id that is not in the pending set, including one already removed, leaves the
            // state unchanged.
            if (this.pendingTasks.remove(CameraId.of(cameraId))) {
                if (this.pendingTasks.isEmpty() && this.activeTasks.isEmpty()) {
                    this.state = CameraSystemState.STOPPED;
                    try {
                        Trace.beginSection("onCameraSystemStopped");
                    } finally {
                        Trace.endSection();
                    }
                }
            }
        }
    }
}
