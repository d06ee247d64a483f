/*
 * Keeps the approver's UI state in a flow, refreshes it from the native approver handler and keeps
 * the approvals notifications in step with it. Construction creates the high-importance approvals
 * channel and wires a callback back to this service. startApprover refreshes the status and starts
 * the handler only when it is paired or pairing. A start failure is stored as an error message,
 * the state is refreshed again, and a pending-request notification is posted if requests are
 * waiting. Blocking work runs on Dispatchers.IO through runInContext and withContext.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.uniffi.ApproverHandler
import io.privkey.keep.uniffi.KeepMobile
import java.security.Signature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ApprovalService(
    @JvmField val app: KeepMobileApp,
    mobile: KeepMobile
) {
    @JvmField val approverHandler = ApproverHandler(mobile)

    /**
     * The channel is created once, while this service is being built, before any notification can
     * be posted to it.
     */
    @JvmField val notificationState = NotificationChannelHolder(3.toByte()).apply {
        context = app
        notificationManager = NotificationManagerCompat.from(app)
        app.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(
                "agent_approvals",
                app.getString(R.string.channel_name_approvals),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = app.getString(R.string.channel_description_approvals)
            }
        )
    }

    val approvalState = MutableStateFlow(ApproverUiState(null, emptyList(), null))
    val observedState = approvalState.asStateFlow()

    /**
     * With 16 extra buffer slots, emitters do not suspend until 16 events are waiting for the
     * slowest collector; with no collector, events are dropped.
     */
    @JvmField val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val eventFlow = eventChannel.asSharedFlow()

    val approverCallback = ApproverEventHandler().apply {
        state = this@ApprovalService
    }

    companion object {
        @JvmStatic
        suspend fun runInContext(block: ValueSupplier): Any? {
            return withContext(Dispatchers.IO, BlockingCall(block, null, 0.toByte()))
        }
    }

    suspend fun pairWithCode(code: String) {
        val call = ApproverCall(1.toByte())
        call.receiver = this
        call.argument = code
        runInContext(call)
    }

    /**
     * Synchronized on this service so two refreshes cannot interleave their handler reads, the
     * state update and the notification cancels.
     */
    @Synchronized
    fun refreshState() {
        val now = SystemClock.elapsedRealtime()
        // Each waiting request gets its deadline on the elapsed-realtime clock, in milliseconds.
        val requests = approverHandler.waitingRequests().map { request ->
            WaitingRequest().apply {
                this.request = request
                // For secondsLeft 30 read when now is 5000, the deadline is 35000, and changes to
                // the wall clock do not move it.
                deadlineElapsedMs = request.secondsLeft.toLong() * 1000L + now
            }
        }
        val status = approverHandler.status()
        approvalState.update { it.copy(status = status, requests = requests) }
        // Each notification is withdrawn once its cause is gone: 19265 when no requests wait,
        // 19266 when the status has no alerts.
        if (requests.isEmpty()) {
            (notificationState.notificationManager as NotificationManagerCompat).cancel(null, 19265)
        }
        if (status.alerts.isEmpty()) {
            (notificationState.notificationManager as NotificationManagerCompat).cancel(null, 19266)
        }
    }

    suspend fun signDigest(digest: ByteArray, unlock: SuspendTask2): ByteArray? {
        val key: Signature = withContext(Dispatchers.IO, SimpleSuspendLambda(2, null, 1.toByte()) as suspend CoroutineScope.() -> Signature)
        // unlock receives the Signature fetched on IO and returns the one to use, or null to stop
        // before the digest is touched.
        val signature = unlock.invoke(key)
        if (signature == null) {
            return null
        }
        return withContext(
            Dispatchers.IO,
            ShareSyncTask(signature, digest, null, 0.toByte())
        )
    }

    fun startApprover() {
        refreshState()
        val status = approvalState.value.status
        // Because && binds tighter than ||, this returns when there is no status, or when the
        // handler is neither paired nor pairing.
        if (status == null || !status.paired && !status.pairing) {
            return
        }
        // A throw from start is caught and shown as a message, and a successful start clears any
        // earlier error.
        val failure = runCatching { approverHandler.start(approverCallback) }.exceptionOrNull()
        approvalState.update { value ->
            value.copy(error = if (failure != null) ErrorMessages.getErrorMessage(app, failure) else null)
        }
        // Refreshing after start picks up requests that arrived during it, before deciding whether
        // to notify.
        refreshState()
        if (!approvalState.value.requests.isEmpty()) {
            notificationState.showNotification(19265, R.string.approver_request_pending)
        }
    }
}
