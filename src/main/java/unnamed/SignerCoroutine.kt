/*
 * Runs one of four suspendable tasks chosen by taskKind. create copies the arguments into a fresh
 * instance bound to the given continuation and starts invokeSuspend with Unit, and the suspended
 * flag tells a first entry from a resume. On first entry each task sets suspended just before its
 * one suspending call and returns COROUTINE_SUSPENDED if that call suspends; on resume it rethrows
 * any failure carried in the value. Kind 0 runs a KeepCoroutine in ContextElement2.DEFAULT, and
 * kind 1 launches the app's event buffer and stores its Boolean outcome. Kind 2 prompts for
 * approval when the device has a secure lock screen, and any other kind records a
 * preapprove_failed outcome.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.MainActivity
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.NostrConnectInfo
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// taskKind selects which of the four coroutine bodies this instance runs.
class SignerCoroutine : SuspendLambda2, ResultCallback {

    /**
     * taskKind is read as an Int, and any value other than 0, 1 or 2 runs the recordOutcome task.
     */
    val taskKind: Byte
    val firstArg: Any?
    val secondArg: Serializable?
    val thirdArg: Any?
    var receiver: Any? = null
    /**
     * This flag is false on first entry and set to true just before each suspending call, so the
     * next invokeSuspend is handled as a resume.
     */
    var suspended = false

    /**
     * This constructor serves kinds 0, 2 and 3. secondArg is cast to Serializable here, so a value
     * that is not Serializable fails at construction.
     */
    constructor(receiver: Any?, firstArg: String?, secondArg: Any?, thirdArg: Any?, continuation: Continuation2?, taskKind: Byte) : super(1, continuation) {
        this.taskKind = taskKind
        this.receiver = receiver
        this.firstArg = firstArg
        this.secondArg = secondArg as Serializable?
        this.thirdArg = thirdArg
    }

    /**
     * This constructor serves kind 1 only. receiver stays null until invokeSuspend parks the
     * result holder there across the suspension.
     */
    constructor(firstArg: KeepMobileApp?, secondArg: BooleanHolder?, thirdArg: BooleanHolder?, continuation: Continuation2?) : super(1, continuation) {
        taskKind = 1
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * o is the completion continuation. Each call runs a fresh copy with the same arguments rather
     * than this instance.
     */
    override fun create(o: Any?): Any? {
        val unit = Unit
        val third = thirdArg
        val second = secondArg
        val first = firstArg
        return when (taskKind.toInt()) {
            0 -> SignerCoroutine(receiver as Context?, first as String?, second as String?, third as NostrConnectInfo?, o as Continuation2?, 0).invokeSuspend(unit)
            // Kind 1 takes no receiver argument, so its copy starts with receiver null.
            1 -> SignerCoroutine(first as KeepMobileApp?, second as BooleanHolder?, third as BooleanHolder?, o as Continuation2?).invokeSuspend(unit)
            2 -> SignerCoroutine(receiver as MainActivity?, first as String?, second as String?, third as MutableStateHolder?, o as Continuation2?, 2).invokeSuspend(unit)
            else -> SignerCoroutine(receiver as ExportRepository?, first as String?, second as Nip55RequestType?, third as Int?, o as Continuation2?, 3).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        when (taskKind.toInt()) {
            0 -> {
                if (suspended) {
                    if (!suspended) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwOnFailure(value)
                } else {
                    AppHelpers.throwOnFailure(value)
                    val block = KeepCoroutine(receiver as Context?, firstArg as String?, secondArg as String?, thirdArg as NostrConnectInfo?, null)
                    suspended = true
                    // The block's result is discarded: once the block finishes, now or after a
                    // resume, the task returns Unit.
                    if (Coroutines.runInContext(ContextElement2.DEFAULT, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                var outcome = value
                var holder: BooleanHolder? = null
                var failure: Exception? = null
                if (suspended) {
                    if (!suspended) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the holder comes back from receiver, where it was saved before
                    // suspending, and outcome is the launch result the resume delivered.
                    holder = receiver as BooleanHolder?
                    try {
                        // A failure carried by the resume is caught here, so it takes the same
                        // path as a launch error.
                        AppHelpers.throwOnFailure(outcome)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    AppHelpers.throwOnFailure(outcome)
                    try {
                        // With no KeepMobile instance the task ends with Unit and leaves both
                        // holders untouched.
                        val keepMobile: KeepMobile = (firstArg as KeepMobileApp).keepMobile ?: return Unit
                        holder = thirdArg as BooleanHolder?
                        val app = firstArg as KeepMobileApp
                        val launcher = app.eventBuffer
                        // The holder is parked in receiver because only the fields survive a
                        // suspension.
                        receiver = holder
                        suspended = true
                        outcome = launcher.launch(app, keepMobile, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        // An outcome that is not Boolean makes this cast throw, and that error is
                        // handled like any launch failure.
                        holder!!.value = outcome as Boolean?
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // A cancellation is passed on without marking the failure flag.
                    if (failure !is CancellationException) {
                        (secondArg as BooleanHolder).value = true
                    }
                    // Example: a launch that throws IllegalStateException sets secondArg's holder
                    // to true before the exception is rethrown.
                    throw failure
                }
                return Unit
            }
            2 -> {
                // Unlike the other kinds, this task returns a Boolean instead of Unit.
                val activity = receiver as MainActivity?
                var outcome = value
                if (suspended) {
                    if (!suspended) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwOnFailure(outcome)
                } else {
                    AppHelpers.throwOnFailure(outcome)
                    // A missing KeyguardManager counts as not approved.
                    val keyguardManager = activity!!.getSystemService(KeyguardManager::class.java) ?: return false
                    // Without a secure lock screen there is nothing to confirm.
                    if (!keyguardManager.isDeviceSecure) {
                        return true
                    }
                    // Without an approvalPrompter on the activity the request is refused.
                    val approvalPrompter = activity.approvalPrompter ?: return false
                    suspended = true
                    outcome = approvalPrompter.prompt(firstArg as String?, secondArg as String?, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null prompt result means refused and any number means approved. Example: 1
                // returns true, 2 returns true and also sets thirdArg's state to true, and null
                // returns false.
                val approval = outcome as Int?
                if (approval != null) {
                    if (approval == 2) {
                        (thirdArg as MutableStateHolder).value = true
                    }
                    return true
                }
                return false
            }
            else -> {
                if (suspended) {
                    if (!suspended) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppHelpers.throwOnFailure(value)
                } else {
                    AppHelpers.throwOnFailure(value)
                    // The request id, type and code are passed on unchanged, together with the
                    // preapprove_failed label and true.
                    val repo = receiver as ExportRepository
                    val requestId = firstArg as String?
                    val requestType = secondArg as Nip55RequestType?
                    val code = thirdArg as Int?
                    suspended = true
                    // Apart from the suspension check, recordOutcome's result is ignored, and the
                    // task returns Unit.
                    if (repo.recordOutcome(requestId, requestType, code, "preapprove_failed", true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
