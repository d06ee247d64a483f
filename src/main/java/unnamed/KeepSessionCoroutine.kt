/*
 * Runs one of eight suspend-lambda bodies chosen by stateIndex, each taking only a continuation.
 * The bodies are a tracked share lookup, an anchors-state update, a bunker-config toggle with
 * retries, a text pick for a sign request, a policy-store task, an account-store update and two
 * camera-control updates. invoke never runs the receiver itself: it copies the three captured
 * values into a new instance bound to the given completion and calls invokeSuspend on that copy.
 * Bodies that can suspend set invoked just before their suspending call, so a later resume
 * re-enters invokeSuspend and only checks and returns the result carried in p.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.BunkerConfigInfo
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.ShareInfo
import io.privkey.keep.uniffi.SignPolicyStore
import io.privkey.keep.uniffi.SignRequest
import io.privkey.keep.uniffi.SignRequestMetadata
import java.util.LinkedHashMap
import java.util.LinkedHashSet

// Coroutine body shared by several suspend lambdas; stateIndex selects which one runs.
class KeepSessionCoroutine : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Selects the body in both invoke and invokeSuspend: values 0 to 6 match their own branch, and
     * 7 is reached through the else branches.
     */
    @JvmField val stateIndex: Byte
    /**
     * The captured values, whose types depend on stateIndex and are recovered by casts. For body 2
     * they are the scope, the app and the mobile handle; for body 7 they are the config, the
     * control and a map.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    // Set once the body has been started; lambda 2 uses it for the captured "enabled" flag instead.
    @JvmField var invoked: Boolean = false

    /**
     * Builds lambda 2, which toggles the bunker config. invoke passes invoked back in here, so
     * each fresh copy carries the same enabled flag.
     */
    constructor(
        scope: CoroutineScope,
        enabled: Boolean,
        app: KeepMobileApp,
        mobile: KeepMobile,
        completion: Continuation<Any?>?,
    ) : super(1, completion) {
        stateIndex = 2
        first = scope
        invoked = enabled
        second = app
        third = mobile
    }

    /**
     * Builds lambda 6 with the control, the request map and the fp0 value that body 6 hands to
     * fc.m.
     */
    constructor(
        control: UseCaseCameraRequestControlImpl,
        map: Map<*, *>,
        fp: fp0,
        completion: Continuation<Any?>?,
    ) : super(1, completion) {
        stateIndex = 6
        first = control
        second = map
        third = fp
    }

    /**
     * General form used for bodies 0, 1, 3, 4, 5 and 7. invoked starts false, so the body takes
     * its first-entry path.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        stateIndex: Byte,
    ) : super(1, completion) {
        this.stateIndex = stateIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Starts the lambda with p1 as its completion. The receiver acts as a template: a new instance
     * takes the captured values, so the receiver's invoked flag never changes and the lambda can
     * be invoked again.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>
        return when (stateIndex.toInt()) {
            0 -> KeepSessionCoroutine(first, second, third, completion, 0).invokeSuspend(Unit)
            1 -> KeepSessionCoroutine(first, second, third, completion, 1).invokeSuspend(Unit)
            // Body 2 never suspends, so its result is dropped and Unit is returned directly.
            2 -> {
                KeepSessionCoroutine(
                    first as CoroutineScope,
                    invoked,
                    second as KeepMobileApp,
                    third as KeepMobile,
                    completion,
                ).invokeSuspend(Unit)
                Unit
            }
            3 -> KeepSessionCoroutine(first, second, third, completion, 3).invokeSuspend(Unit)
            4 -> KeepSessionCoroutine(first, second, third, completion, 4).invokeSuspend(Unit)
            5 -> KeepSessionCoroutine(first, second, third, completion, 5).invokeSuspend(Unit)
            6 -> KeepSessionCoroutine(
                first as UseCaseCameraRequestControlImpl,
                second as Map<*, *>,
                third as fp0,
                completion,
            ).invokeSuspend(Unit)
            else -> KeepSessionCoroutine(first, second, third, completion, 7).invokeSuspend(Unit)
        }
    }

    /**
     * Entered once on start with p = Unit, and again on each resume with p holding the outcome of
     * the suspended call. throwIfFailed rethrows a failure carried in p before the body does
     * anything else.
     */
    override fun invokeSuspend(p: Any?): Any? {
        when (stateIndex.toInt()) {
            0 -> {
                // Body 0 marks tracker.current with the string in second, runs the suspend
                // function in third and casts its result to ShareInfo?. Once current is set,
                // tracker.finish runs on every outcome except suspension: a normal return, a
                // failed cast, or a throw from the call or the resumed result. The tracker
                // therefore stays current across a suspension and is finished on resume.
                val tracker = (first as KeepSessionViewModel).tracker
                val rs = CoroutineSingletons.COROUTINE_SUSPENDED
                var result: Any?
                if (invoked) {
                    if (!invoked) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        AppHelpers.throwIfFailed(p)
                        result = p
                    } catch (e: Throwable) {
                        tracker.finish()
                        throw e
                    }
                } else {
                    AppHelpers.throwIfFailed(p)
                    tracker.current.set(second as String)
                    try {
                        val bj = third as Function1<Any?, Any?>
                        // Set before the call, so a resume after suspension takes the branch above
                        // with the call's result in p.
                        invoked = true
                        result = bj.invoke(this)
                        if (result === rs) return rs
                    } catch (e: Throwable) {
                        tracker.finish()
                        throw e
                    }
                }
                val share: ShareInfo?
                try {
                    share = result as ShareInfo?
                } catch (e: Throwable) {
                    tracker.finish()
                    throw e
                }
                tracker.finish()
                return share
            }

            1 -> {
                // Body 1 updates the anchors state with second, then passes two tasks built on
                // that state to if0.X. The call's own result is ignored, and Unit is returned
                // unless it suspends.
                val fb1 = first as DraggableAnchorsState
                val rs = CoroutineSingletons.COROUTINE_SUSPENDED
                if (invoked) {
                    if (!invoked) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwIfFailed(p)
                    return Unit
                }
                AppHelpers.throwIfFailed(p)
                fb1.update(second)
                val ya1 = SyncTimerCoroutine(3)
                ya1.state = fb1
                val ya2 = SuspendTask(third as CipherAction, fb1, null, 7)
                invoked = true
                val y = if0.X(ya1, ya2, this)
                return if (y === rs) rs else Unit
            }

            2 -> {
                val rs = CoroutineSingletons.COROUTINE_SUSPENDED
                AppHelpers.throwIfFailed(p)
                val mobile = third as KeepMobile
                val enabled = invoked
                var result: Any? = null
                // Each attempt reads the current config and copies it with the flag, so a retry
                // after BunkerConfigChanged builds on the freshly read config rather than the
                // rejected copy. attempt counts from 0, so the first and second conflicts retry
                // and the third rethrows, giving at most three saves.
                try {
                    var attempt = 0
                    while (true) {
                        val updated: BunkerConfigInfo = mobile.getBunkerConfig().copy(enabled)
                        result = updated
                        try {
                            mobile.saveBunkerConfig(updated)
                            break
                        } catch (e: KeepMobileException.BunkerConfigChanged) {
                            if (++attempt >= 3) {
                                throw e
                            }
                        }
                    }
                } catch (t: Throwable) {
                    Log.e("KeepSessionCoroutine", "Failed to save bunker config", t)
                    result = AppHelpers.failureResult(t)
                }
                // The service is started or stopped only after a successful save. After a failure
                // nothing is started or stopped, and the error is logged while the lambda still
                // returns Unit.
                if (Result.exceptionOrNull(result) == null) {
                    // invoked holds the enabled flag here: true starts the service and false stops
                    // it, each given the app from second.
                    val control = if (invoked) BunkerService.Companion::start else BunkerService.Companion::stop
                    control(second as KeepMobileApp)
                }
                return Unit
            }

            3 -> {
                val rs = CoroutineSingletons.COROUTINE_SUSPENDED
                if (invoked) {
                    if (!invoked) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwIfFailed(p)
                    return p
                }
                AppHelpers.throwIfFailed(p)
                val pj = first as Function2<Any?, Any?, Any?>
                val context = second as Context
                // Body 3 picks one of two string resources depending on whether the request
                // metadata has a spend value; null metadata counts as no spend. The text goes to
                // the two-argument suspend function in first, whose result is returned as is.
                val metadata: SignRequestMetadata? = (third as SignRequest).metadata
                val text = context.getString(
                    if (metadata?.spend != null) 2131690033 else 2131690035,
                )
                invoked = true
                val e = pj.invoke(text, this)
                return if (e === rs) rs else e
            }

            4 -> {
                val rs = CoroutineSingletons.COROUTINE_SUSPENDED
                if (invoked) {
                    if (!invoked) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwIfFailed(p)
                    return Unit
                }
                AppHelpers.throwIfFailed(p)
                // Body 4 bundles the gateway, the policy store and the state from the captured
                // values into one task and runs it through if0.b0 with fw0.L. Unit is returned
                // once that call completes.
                val fw = fw0.L
                val z1 = first as BunkerGateway
                val store = second as SignPolicyStore
                val s8 = third as AppState2
                val p1 = SuspendTask(z1, store, s8, null, 25)
                invoked = true
                val y = if0.b0(fw, p1, this)
                return if (y === rs) rs else Unit
            }

            5 -> {
                val rs = CoroutineSingletons.COROUTINE_SUSPENDED
                if (invoked) {
                    if (!invoked) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwIfFailed(p)
                    return p
                }
                AppHelpers.throwIfFailed(p)
                // Body 5 delegates to rz.update with the state and the update function, returning
                // whatever it produces.
                val rz = first as AccountStore
                val state = second as AccountState
                val pj = third as Function2<Any?, Any?, Any?>
                invoked = true
                val d = rz.update(state, pj, this)
                return if (d === rs) rs else d
            }

            6 -> {
                val rs = CoroutineSingletons.COROUTINE_SUSPENDED
                if (invoked) {
                    if (!invoked) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwIfFailed(p)
                    return p
                }
                AppHelpers.throwIfFailed(p)
                // Body 6 forwards the captured map and fp to fc.m and returns its result.
                val fc = first as UseCaseCameraRequestControlImpl
                val map = second as Map<*, *>
                val fp = third as fp0
                invoked = true
                val n = fc.m(map, fp, this)
                return if (n === rs) rs else n
            }

            else -> {
                // Body 7 builds a camera-control entry from the config in first and the map in
                // third. It stores the entry in fc.k and passes the value derived from fc.k to
                // fc.n.
                val fc = second as UseCaseCameraRequestControlImpl
                val config: gp0 = first as q80
                val rs = CoroutineSingletons.COROUTINE_SUSPENDED
                if (invoked) {
                    if (!invoked) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwIfFailed(p)
                    return p
                }
                AppHelpers.throwIfFailed(p)
                // The message is written only when AppHelpers.isLoggable allows level 3, the value
                // of Log.DEBUG, for the tag.
                if (AppHelpers.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
                }
                val q = q80(9)
                q.H = config
                // Each non-null capture callback read from q adds one group to the set, so the set
                // ends with zero, one or two groups. A missing callback contributes nothing.
                val set = LinkedHashSet<g90>()
                val callback: CameraCaptureSession.CaptureCallback? = q80.V(q)
                if (callback != null) {
                    val fe = fe0()
                    fe.a = callback
                    val iterable = kw1.t(fe) as Iterable<h90>
                    val g = g01.a()
                    val group = g90()
                    for (h in iterable) {
                        group.a(h, g)
                    }
                    set.add(group)
                }
                val callback1: CameraCaptureSession.CaptureCallback? = q80.W(q)
                if (callback1 != null) {
                    val fe = fe0()
                    fe.a = callback1
                    val iterable = kw1.t(fe) as Iterable<h90>
                    val g = g01.a()
                    val group = g90()
                    for (h in iterable) {
                        group.a(h, g)
                    }
                    set.add(group)
                }
                // pd is filled from q only when config.a reports q80.X; otherwise null is stored
                // in the entry.
                val pd = if (config.a(q80.X)) pd3.a(q.U(-1)) else null
                val k = fc.k
                val p1 = p80(0)
                p1.b(config)
                // Copied into a new LinkedHashMap, so the stored entry does not share the caller's
                // map instance.
                val map = LinkedHashMap<Any?, Any?>(third as Map<*, *>)
                // The entry is written before fc.k is read on the next line, so the value passed
                // to fc.n is computed with it in place.
                k[yb4.CAMERA2_CAMERA_CONTROL] = bc4(p1, map, set, pd)
                val bc = UseCaseCameraRequestControlImpl.k(fc.k)
                // Set before fc.n, so a resume returns the result in p instead of rebuilding the
                // entry.
                invoked = true
                val n = fc.n(bc, null, this)
                return if (n === rs) rs else n
            }
        }
    }
}
