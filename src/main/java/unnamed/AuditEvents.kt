package unnamed

import android.content.Context
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.uniffi.SigningDecision
import io.privkey.keep.uniffi.SigningRequestType
import kotlin.coroutines.Continuation

object AuditEvents {
    /**
     * One approved entry of the signing audit log for an action the user took in the app itself;
     * [type] names a SigningRequestType. Nothing is logged while the log is not open.
     */
    @JvmStatic
    fun recordEvent(context: Context, type: String, completion: Continuation<*>): Any? {
        val audit = (context.applicationContext as? KeepMobileApp)?.signingAuditLog ?: return Unit
        runCatching {
            audit.logEvent_hmdoAho(SigningRequestType.valueOf(type), SigningDecision.APPROVED, true, context.packageName, null, null, null)
        }
        return Unit
    }
}
