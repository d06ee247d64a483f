package unnamed

import io.privkey.keep.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ActivityCheckCoroutine(
    private val activity: MainActivity,
    private val title: String,
    private val subtitle: String,
    private val completion: Continuation<Any?>?,
    private val tag: Byte,
) : ResultCallback {

    /**
     * The biometric check before the app unlocks (tag 0 beside the PIN prompt, 1 on the locked
     * screen): true once the activity's BiometricHelper passed, false without a helper or when
     * the prompt failed or was cancelled.
     */
    suspend fun check(): Boolean {
        val helper = activity.biometricHelper ?: return false
        return runCatching { helper.authenticate(null, title, subtitle) }.isSuccess
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = ::check.startCoroutineUninterceptedOrReturn(p1 as Continuation<Boolean>)
}
