/*
 * Cancels focus and metering on the camera graph in two rounds, run as a resumable state machine
 * keyed by label. The first round acquires a session, submits the default request through
 * GraphSession.unlockDefault and awaits the deferred result it returns. The second round acquires
 * a fresh session, sends MeteringDefaults.regions through MeteringRequests.updateDefault and
 * returns that request. heldSession carries the first session across its suspension. In each
 * round, a CancellationException is logged and replaced by Radix.fallbackSession.
 */
package unnamed

import android.hardware.camera2.params.MeteringRectangle
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

class CancelFocusMeteringCoroutine(
    val control: Radix,
    completion: ContinuationHandle?,
) : SuspendLambda2(1, completion), ResultCallback {
    /**
     * Set only while unlockDefault may be suspended, so step 2 can close the same session it
     * acquired; cleared before the await.
     */
    var heldSession: AutoCloseable? = null
    /**
     * Suspension point to resume at: 1 and 4 wait for a session, 2 for unlockDefault and 3 for the
     * await; values outside 0..4 are rejected below.
     */
    var label: Byte = 0

    /**
     * Builds a fresh instance, so each start runs from label 0.
     */
    override fun invoke(completion: Any?): Any? {
        return CancelFocusMeteringCoroutine(control, completion as ContinuationHandle?)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val graphProvider = control.graphProvider
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val step = label.toInt()
        if (step < 0 || step > 4) {
            CoroutineLog.logError("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (step == 0) {
            CoroutineChecks.throwIfFailed(result)
            if (CoroutineChecks.isLoggable(3, "CXCP")) {
                Log.d("CXCP", "UseCaseCameraRequestControlImpl#cancelFocusAndMeteringAsync")
            }
        } else if (step == 3) {
            CoroutineChecks.throwIfFailed(result)
        }

        // First round: a session submits the default request, whose result is awaited.
        if (step < 3) {
            val unlockResult: DeferredResult? = try {
                val session: AutoCloseable?
                var unlockOutcome: Any? = null
                // Resuming from unlockDefault: the session is restored from heldSession, and
                // result is the call's outcome.
                if (step == 2) {
                    session = heldSession
                    try {
                        CoroutineChecks.throwIfFailed(result)
                        unlockOutcome = result
                    } catch (e: Throwable) {
                        Closeables.closeFinally(session, e)
                        throw e
                    }
                } else {
                    val acquired: Any?
                    if (step == 1) {
                        CoroutineChecks.throwIfFailed(result)
                        acquired = result
                    } else {
                        // Label is set before the call, so a suspended acquireSession resumes at
                        // step 1 with the session as result.
                        val graph = graphProvider.graph()
                        label = 1
                        acquired = graph.acquireSession(this)
                        if (acquired === suspended) {
                            return suspended
                        }
                    }
                    session = acquired as AutoCloseable?
                    try {
                        val graphSession = session as GraphSession?
                        heldSession = session
                        label = 2
                        unlockOutcome = GraphSession.unlockDefault(graphSession, 0L, 56)
                        if (unlockOutcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        Closeables.closeFinally(session, e)
                        throw e
                    }
                }
                // On each path of this round the session reaches closeFinally once: with the
                // failure when a step throws, or with null once the deferred result is in hand.
                val deferred = try {
                    unlockOutcome as DeferredResult?
                } catch (e: Throwable) {
                    Closeables.closeFinally(session, e)
                    throw e
                }
                Closeables.closeFinally(session, null)
                deferred
            } catch (e: CancellationException) {
                if (CoroutineChecks.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
                }
                Radix.fallbackSession
            }
            // Dropped before the await, since the session has already been passed to closeFinally.
            heldSession = null
            label = 3
            // Resuming at step 3 skips this whole block and continues straight to the second
            // round.
            val awaited = unlockResult!!.await(this)
            if (awaited === suspended) {
                return suspended
            }
        }

        // Second round: a fresh session resets the metering regions.
        return try {
            // Step 4 means acquireSession suspended, and result now holds the new session.
            val acquired: Any?
            if (step == 4) {
                CoroutineChecks.throwIfFailed(result)
                acquired = result
            } else {
                val graph = graphProvider.graph()
                label = 4
                acquired = graph.acquireSession(this)
                if (acquired === suspended) {
                    return suspended
                }
            }
            val session = acquired as AutoCloseable?
            val request = try {
                val graphSession = session as GraphSession?
                val regions: Array<MeteringRectangle> = MeteringDefaults.regions
                // The same regions are passed once as a list and twice as array views, with the
                // leading arguments left null.
                val regionList = ArrayLists.toList(regions)
                val firstView = regions.asList()
                val secondView = regions.asList()
                MeteringRequests.updateDefault(graphSession, null, null, null, regionList, firstView, secondView, 287)
            } catch (e: Throwable) {
                Closeables.closeFinally(session, e)
                throw e
            }
            Closeables.closeFinally(session, null)
            request
        } catch (e: CancellationException) {
            if (CoroutineChecks.isLoggable(3, "CXCP")) {
                Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
            }
            Radix.fallbackSession
        }
    }
}
