/*
 * Holds an optional camera Executor. Equality goes through lw1.x on it, the hash derives from it,
 * and the text form prints every other named setting as literal null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadConfig {

    public Executor cameraExecutor;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadConfig)) {
            return false;
        }
        ThreadConfig threadConfig = (ThreadConfig) obj;
        if (!lw1.x(this.cameraExecutor, threadConfig.cameraExecutor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Executor executor = this.cameraExecutor;
        // A null executor hashes to 0; otherwise its hash is multiplied by 29791 in wrapping int
        // arithmetic, so a hash of 2 gives 59582.
        return (executor == null ? 0 : executor.hashCode()) * 29791;
    }

    @Override
    public final String toString() {
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" + this.cameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
