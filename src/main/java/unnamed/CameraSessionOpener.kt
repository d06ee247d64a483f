/*
 * Builds a CameraSessionTask for one camera open and runs a CameraOpenCoroutine undispatched
 * inside a ScopedCoroutine tied to the caller's continuation. openCamera needs metadataSource and
 * primary set, because it asserts them non-null. The other injected fields are copied into the
 * task as they are, nulls included. Each task gets a fresh sequence number from the shared session
 * counter, plus its own lock, a one-count latch and an initial state, all set before the coroutine
 * starts.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CameraSessionOpener {
    @JvmField var backend: CameraBackend? = null
    @JvmField var metadataSource: MetadataSource? = null
    @JvmField var secondary: CameraSystem? = null
    @JvmField var stateStore: CameraStateStore? = null
    @JvmField var config: RepositoryConfig? = null
    @JvmField var threads: CameraThreads? = null
    @JvmField var primary: PinHelper? = null
    @JvmField var session: CameraIdResolver? = null
    @JvmField var completion: CompletableSignal? = null

    suspend fun openCamera(cameraId: String, facing: Int, timeoutNanos: Long, sessionTypes: SessionTypeSet, scope: TaskScope): Any? {
        val resolved = metadataSource!!.resolve(cameraId)
        // The cast throws ClassCastException if resolve returns anything other than a
        // ResolvedCamera.
        val yb = resolved as ResolvedCamera
        val o80 = secondary
        val v80 = config
        val e64 = session
        val a = primary!!
        val sCallback = a.stateCallback
        val b = a.callbackExecutor
        val task = CameraSessionTask()
        task.cameraId = cameraId
        task.metadata = yb
        task.facing = facing
        task.timeoutNanos = timeoutNanos
        task.cameraSystem = o80
        task.sessionTypes = sessionTypes
        task.config = v80
        task.idResolver = e64
        task.scope = scope
        task.stateCallback = sCallback
        task.callbackExecutor = b
        val counter = CameraCounters.sessionIds
        // Atomic increment on a shared counter, so concurrent opens never receive the same
        // sequence number.
        task.sequenceNumber = AtomicCounter.UPDATER.incrementAndGet(counter)
        task.lock = Any()
        task.openedLatch = CountDownLatch(1)
        task.state = Helpers.create(StateInitializer.DEFAULT)
        Log.i("CXCP", "Opening " + CameraId.describe(cameraId))
        // When facing is 1, the open timestamp is taken from timeoutNanos instead of the clock;
        // any other value reads elapsedRealtimeNanos.
        task.openedAtNanos = if (facing == 1) timeoutNanos else SystemClock.elapsedRealtimeNanos()
        val launch = CameraOpenCoroutine(this, cameraId, task, null)
        // The block's result is returned directly. If startUndispatched returns
        // COROUTINE_SUSPENDED, the caller suspends until the scoped coroutine resumes it;
        // otherwise its value comes back at once.
        return suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            val coroutine = ScopedCoroutine(cont, cont.context)
            CoroutineStarts.startUndispatched(coroutine, true, coroutine, launch)
        }
    }

    companion object {
        @JvmField val OPEN_TIMEOUT: Long = Durations.of(3, DurationUnits.SECONDS)
        @JvmField val CLOSE_TIMEOUT: Long = Durations.of(2, DurationUnits.SECONDS)
    }
}
