/*
 * Suspend-lambda state machine that exports a key on Dispatchers.IO, records an audit event, and
 * then wipes the password inputs. It then publishes the key as a new ExportedSecret in
 * secretState. label holds the resume point, and keyResult carries the key across the audit
 * suspension. Cancellation propagates, while any other exception turns secretState into an
 * ErrorStatus for alias. create copies every captured field into a fresh instance, so each invoke
 * starts from label 0.
 */
package unnamed

import android.content.Context
import io.privkey.keep.uniffi.KeepMobile
import java.util.Arrays
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ExportSecretTask(
    @JvmField val appContext: Context,
    @JvmField val secretA: Password,
    @JvmField val secretB: Password,
    @JvmField val alias: String,
    @JvmField val sessionHandle: ShareManager,
    @JvmField val exportName: String,
    @JvmField val mobileClient: KeepMobile,
    @JvmField val payload: ByteArray,
    @JvmField val inputState: MutableState<Any?>,
    @JvmField val confirmState: MutableState<Any?>,
    @JvmField val secretState: MutableState<Any?>,
    completion: Continuation<*>?
) : SuspendLambda2(2, completion), SuspendFunction2 {
    /**
     * Holds the exported key while recordEvent is suspended; stage 2 has no other way to get it
     * back.
     */
    @JvmField var keyResult: String? = null
    @JvmField var label: Byte = 0

    /**
     * label 0 runs the export on Dispatchers.IO, label 1 resumes with the exported key, and
     * label 2 resumes after the event is recorded.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val s = COROUTINE_SUSPENDED
        val stage = label.toInt()
        if (stage == 0) {
            // Rethrows a failed result passed in on the first entry before any work starts.
            ResultChecks.throwIfFailed(result)
        } else if (stage != 1 && stage != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val key: String?
            if (stage == 2) {
                key = keyResult
                // A failure from the audit recording is rethrown here, so the catch below
                // publishes ErrorStatus instead of the key.
                ResultChecks.throwIfFailed(result)
            } else {
                var outcome = result
                if (stage == 1) {
                    ResultChecks.throwIfFailed(outcome)
                } else {
                    val bytes = KeyExportCoroutine(sessionHandle, exportName, mobileClient, payload, null, 3.toByte())
                    // label is advanced before withContext, so a resume after suspension enters
                    // stage 1 rather than restarting the export.
                    label = 1
                    outcome = Coroutines.withContext(Dispatchers.IO, bytes, this)
                    if (outcome === s) return s
                }
                key = outcome as String?
                keyResult = key
                // Set before recordEvent for the same reason, so the resume lands in stage 2 with
                // keyResult already stored.
                label = 2
                if (AuditEvents.recordEvent(appContext, "EXPORT_NCRYPTSEC", this) === s) return s
            }
            // Both passwords and both text fields are cleared only after the export and the audit
            // event have succeeded.
            secretA.clear()
            secretB.clear()
            inputState.value = ""
            confirmState.value = ""
            val current = secretState.value as ExportState?
            val prev = current as? ExportedSecret
            // Zero-fills the previous secret's char array under its monitor before replacing it,
            // so the old key does not linger in that array.
            if (prev != null) {
                synchronized(prev) {
                    val chars = prev.chars
                    if (chars != null) Arrays.fill(chars, '\u0000')
                    prev.chars = null
                }
            }
            val secret = ExportedSecret()
            // A null key throws NullPointerException here, which the generic catch converts into
            // ErrorStatus.
            secret.chars = key!!.toCharArray()
            secretState.value = secret
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the secret state changes on failure; the passwords and input fields keep their
            // contents.
            secretState.value = ErrorStatus(alias)
        }
        return Unit
    }

    override fun create(completion: Continuation<*>, scope: Any?): Continuation<*> {
        return ExportSecretTask(
            appContext, secretA, secretB, alias, sessionHandle,
            exportName, mobileClient, payload, inputState, confirmState,
            secretState, completion
        )
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Makes a fresh copy bound to the new completion and runs it from label 0 with Unit as the
        // initial result.
        return (create(completion as Continuation<*>, scope as CoroutineScope) as ExportSecretTask).invokeSuspend(Unit)
    }
}
