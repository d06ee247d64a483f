/*
 * Has the activity's prompter authenticate with the given Signature and returns whatever the
 * AuthCallback resumes with, cast to Signature. With no prompter it returns null at once without
 * prompting.
 */
package unnamed

import io.privkey.keep.MainActivity
import java.security.Signature
import kotlin.coroutines.suspendCoroutine

class SignatureRequester(val activity: MainActivity) {

	suspend fun request(cryptoObject: Signature, promptInfo: String, cancelText: String): Signature? {

		val host: ApprovalPrompter? = this.activity.prompter
		if (host == null) return null

		val info: PromptSpec = host.buildPromptInfo(promptInfo, cancelText)

		// suspends until the prompt callback resumes with the result
		return suspendCoroutine<Any?> { continuation ->
			val callback: AuthCallback = AuthCallback(0.toByte())
			callback.continuation = continuation
			(host.launcher as PromptLauncher).authenticate(info, ApprovalPrompter(cryptoObject), callback)
		} as Signature?
	}
}
