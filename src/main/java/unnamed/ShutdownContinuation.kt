/*
 * Bundles several suspendable jobs into one class: label picks the job, and the untyped slots p0,
 * p1 and p2 hold its inputs. run makes a fresh copy through create, which for labels 4 and 6 also
 * stores the receiver in a slot, and then calls invokeSuspend on that copy. Each branch casts the
 * slots to the types it expects, so a label paired with slots of other types fails with a
 * ClassCastException. The jobs hold off user input, close a camera backend's cameras, queue
 * startup steps, wait on a gate before an IO task, prepare before an action, wrap a stream in
 * hooks, and sync table triggers.
 */
package unnamed

import android.content.Context
import android.util.Log
import io.privkey.keep.KeepMobileApp
import kotlin.concurrent.withLock

// label selects which of the merged blocks this instance runs
class ShutdownContinuation(
    var p0: Any?,
    var p1: Any?,
    val p2: Any?,
    val label: Byte
) : ScopeAction {

    /**
     * Label 7 is not matched by 0 to 6, so it reaches both else branches, which read the slots as
     * configurer, map and scope.
     */
    constructor(plist: SessionConfigurer, platinfo: Map<*, *>, frame: ConfigScope) : this(plist, platinfo, frame, 7)

    /**
     * Only p2 is set, the slot layout that labels 1 and 6 start from.
     */
    constructor(target: Any?, label: Byte) : this(null, null, target, label)

    /**
     * p0 stays null, matching labels 0, 4 and 5, which never read p0 before create runs.
     */
    constructor(first: Any?, target: Any?, label: Byte) : this(null, first, target, label)

    /**
     * Each call works on a new instance, so a receiver written into a slot lands on the copy and
     * not on this one.
     */
    override suspend fun run(receiver: Any?): Any? = create(receiver).invokeSuspend()

    fun create(receiver: Any?): ShutdownContinuation =
        when (label.toInt()) {
            0 -> ShutdownContinuation(p1, p2, 0)
            1 -> ShutdownContinuation(p2, 1)
            2 -> ShutdownContinuation(p0, p1, p2, 2)
            3 -> ShutdownContinuation(p0, p1, p2, 3)
            4 -> ShutdownContinuation(p1, p2, 4).also { it.p0 = receiver }
            5 -> ShutdownContinuation(p1, p2, 5)
            // The receiver becomes p1, which invokeSuspend casts to DbConnection, so run must be
            // given a connection here.
            6 -> ShutdownContinuation(p2, 6).also { it.p1 = receiver }
            else -> ShutdownContinuation(p0 as SessionConfigurer, p1 as Map<*, *>, p2 as ConfigScope)
        }

    suspend fun invokeSuspend() {
        when (label.toInt()) {
            0 -> {
                val busy = p1 as FlagState
                val input = p2 as InputController
                try {
                    // The finally block runs whether acquire returns, throws or is cancelled, and
                    // hands off a release only when the input ended up held.
                    busy.update(null, true)
                    input.acquire(InputPriority.PreventUserInput)
                } finally {
                    if (input.isHeld()) {
                        FlagScopes.runWith(busy, ReleaseTask(input, null, 1))
                    }
                }
            }

            1 -> {
                val backend = p2 as CameraBackend
                // The lock is held just for reading pending; the closers are awaited outside it.
                val queue = synchronized(backend.lock) {
                    backend.pending
                }

                // Every pending closer is awaited before the cameras are closed
                queue.forEach {
                    Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $it")
                    if (!it.awaitClosed())
                        Log.w("CXCP", "Failed to await closure from $it!")
                }

                Log.d(
                    "CXCP",
                    "Camera2Backend#shutdownAsync: Closing all cameras (if any)"
                )

                val ch = backend.devices
                // Shutdown is signalled before the close-all request is queued.
                ch.activity.scope.shutdown.complete(Unit)

                val finish = CloseAllRequest()
                val sub = CompletionSignal()
                finish.done = sub

                // A rejected request completes the signal itself so the wait below ends
                val success = (ch.requests.queue as RequestQueue).offer(finish)
                if (success is OfferFailed) {
                    Log.e(
                        "CXCP",
                        "Camera close all request failed!"
                    )
                    sub.complete(Unit)
                }
                // Suspends until the request completes done, or returns at once after a failed
                // offer.
                sub.await()
            }

            2 -> {
                val myself = p0 as KeepMobileApp
                myself.go(StartupStep(myself, null, 3))
                myself.go(StartupStep(myself, null, 4))
                myself.go(StartupStep(myself, null, 5))
                myself.go(StartupTask(myself, null, 1))
                myself.go(StartupTask(myself, null, 2))
                myself.go(StartupTask(myself, null, 3))
                myself.go(StartupStep(myself, null, 6))
                myself.go(StartupStep(myself, null, 7))
                // p2 is read only when p1 is false, so step 1 runs only when both flags are false,
                // and step 8 only when p1 is true.
                if ((p1 as FlagHolder).value) {
                    myself.go(StartupStep(myself, null, 8))
                } else if (!(p2 as FlagHolder).value) {
                    myself.go(StartupStep(myself, null, 1))
                }

                myself.go(StartupStep(myself, null, 2))
                myself.go(StartupTask(myself, null, 0))
            }

            3 -> {
                val sub = p0 as StartGate
                // The IO task starts only after the gate opens.
                sub.await()
                val androidCtx = p1 as Context
                val dataPath = p2 as DataLocation
                ContextRunner.runIn(
                    BackgroundContext.shared,
                    IoTask(androidCtx, dataPath, null, 1)
                )
            }

            4 -> {
                val tree = p0
                val dao = p1 as Preparer
                dao.prepare()

                val action = p2 as ScopeAction
                // The action receives the receiver that create stored in p0, after prepare has
                // finished.
                action.run(tree)
            }

            5 -> {
                val it = p1 as StreamOwner

                try {
                    it.startHook?.run()

                    val stream = p2 as StreamRunner
                    stream.run(it)
                } finally {
                    // Runs even when startHook or the stream throws; if startHook throws, the
                    // stream is skipped.
                    it.endHook?.run()
                }
            }

            6 -> {
                val frame = p1 as DbConnection
                // No sync happens while the connection is already inside a transaction.
                if (frame.isInTransaction())
                    return

                val contentBound = p2 as TableTracker
                val states = contentBound.states
                // syncLock is held for the whole sync, including the transaction, while the inner
                // lock covers only computing ops. Example: counts [2, 0] with states [false,
                // false] give [ADD, NO_OP] and states become [true, false].
                states.syncLock.withLock {
                    // Collect the tables whose observed state changed since the last sync
                    val ops = states.lock.withLock {
                        if (states.needsSync) {
                            states.needsSync = false
                            val length = states.observerCounts.size
                            var changed = false
                            val result = Array(length) { index ->
                                val observed = states.observerCounts[index] > 0L
                                val current = states.observedStates
                                if (observed != current[index]) {
                                    current[index] = observed
                                    changed = true
                                    if (observed) TableOp.ADD else TableOp.REMOVE
                                } else {
                                    TableOp.NO_OP
                                }
                            }
                            // Returning null when nothing changed leaves needsSync cleared, so
                            // later calls skip until it is set again.
                            if (changed) result else null
                        } else {
                            null
                        }
                    } ?: return

                    if (ops.isEmpty())
                        return

                    frame.runTransaction(
                        TransactionMode.IMMEDIATE,
                        SyncTriggersTask(ops, contentBound, frame, null)
                    )
                }
            }

            else -> {
                val plist = p0 as SessionConfigurer
                val platinfo = p1 as Map<*, *>
                val frame = p2 as ConfigScope
                val rc = plist.configure(
                    platinfo,
                    frame
                )
                // Suspends until the configure result completes.
                rc.await()
            }
        }
    }
}
