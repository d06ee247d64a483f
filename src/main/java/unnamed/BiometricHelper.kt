/*
 * Wraps the platform BiometricPrompt in a coroutine and allows strong biometrics only.
 * checkAvailability maps BiometricManager's answer onto BiometricStatus. authenticate suspends
 * until the prompt's callback or its cancel button resumes the continuation, either with the
 * cipher or with an AuthenticationException.
 */
package unnamed

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Whether a strong biometric can authenticate on this device, and why not. */
enum class BiometricStatus { AVAILABLE, NOT_AVAILABLE, HARDWARE_UNAVAILABLE, NONE_ENROLLED }

/** Strong-biometric prompts bound to a cipher, shown over the given context. */
class BiometricHelper(private val context: Context) {

    fun checkAvailability(): BiometricStatus {
        // A missing BiometricManager service counts as NOT_AVAILABLE, as does any result code
        // besides the three named ones.
        val manager = context.getSystemService(BiometricManager::class.java) ?: return BiometricStatus.NOT_AVAILABLE
        return when (manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.AVAILABLE
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.HARDWARE_UNAVAILABLE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NONE_ENROLLED
            else -> BiometricStatus.NOT_AVAILABLE
        }
    }

    /**
     * Shows the prompt and returns the cipher once the user authenticated with it. An error or a
     * cancel from the prompt is thrown; cancelling the caller cancels the prompt.
     */
    suspend fun authenticate(cipher: Cipher?, title: String?, subtitle: String?): Cipher? =
        suspendCancellableCoroutine { continuation ->
            val signal = CancellationSignal()
            // Cancelling the coroutine cancels the signal handed to the prompt, so the prompt is
            // cancelled with it.
            continuation.invokeOnCancellation { signal.cancel() }
            val executor = context.mainExecutor
            // A null title or subtitle is shown as an empty string. The cancel button throws with
            // the user-cancel code, so callers handle it like a prompt error.
            val prompt = BiometricPrompt.Builder(context)
                .setTitle(title ?: "")
                .setSubtitle(subtitle ?: "")
                .setNegativeButton(context.getString(android.R.string.cancel), executor) { _, _ ->
                    continuation.resumeWithException(AuthenticationException(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, null))
                }
                .build()
            val callback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // With a CryptoObject the cipher comes from the result; otherwise the passed
                    // cipher is returned, which is null when none was given.
                    continuation.resume(result.cryptoObject?.cipher ?: cipher)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    continuation.resumeWithException(AuthenticationException(errorCode, errString))
                }
            }
            // Only a non-null cipher is wrapped in a CryptoObject, which ties its use to this
            // authentication; with null, a plain prompt is shown.
            if (cipher != null) {
                prompt.authenticate(BiometricPrompt.CryptoObject(cipher), signal, executor, callback)
            } else {
                prompt.authenticate(signal, executor, callback)
            }
        }

    /**
     * code holds the BiometricPrompt error code, e.g. BIOMETRIC_ERROR_USER_CANCELED from the
     * cancel button.
     */
    class AuthenticationException(val code: Int, message: CharSequence?) : Exception(message?.toString())

    /**
     * helper must be non-null. The result is the cipher, or COROUTINE_SUSPENDED while the prompt
     * is still open.
     */
    companion object {
        /** authenticate in the form compiled coroutines call it: the continuation passed last. */
        @JvmStatic
        fun authenticate(helper: BiometricHelper?, cipher: Cipher?, title: String?, subtitle: String?, continuation: Continuation<Any?>): Any? =
            suspend { helper!!.authenticate(cipher, title, subtitle) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
