package io.privkey.keep.nip46

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer

import io.privkey.keep.nip55.PermissionDuration

import io.privkey.keep.uniffi.BunkerApprovalRequest
import io.privkey.keep.uniffi.BunkerApprovalResult
import io.privkey.keep.uniffi.BunkerRememberDuration

import unnamed.ApprovalSheetContent

/**
 * Asks the user to approve a bunker request that [unnamed.BunkerCallbackImpl.requestApproval]
 * waits on, and hands the decision back through [BunkerService.complete]. Started with
 * request_id, app_pubkey, app_name, is_connect and event_content, or with timeout=true once the
 * waiting request has expired.
 */
class Nip46ApprovalActivity : ComponentActivity() {

    var requestId: String? = null
        private set
    var request: BunkerApprovalRequest? = null
        private set
    var appPubkey: String? = null
        private set
    var appName: String? = null
        private set
    var isConnect = false
        private set
    var eventContent: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        if (isFinishing) return
        setContent {
            val sheet = ApprovalSheetContent(1)
            sheet.request = request
            sheet.rememberChoice = false
            sheet.activity = this
            sheet.invoke(currentComposer, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val id = intent.getStringExtra("request_id")
        if (intent.getBooleanExtra("timeout", false)) {
            // Only the expiry of the request shown here closes the screen.
            if (requestId == null || requestId == id) finish()
            return
        }
        // A request already answered or expired has nothing left to approve.
        val pending = id?.let { BunkerService.pendingRequests[it] }
        if (pending == null) {
            finish()
            return
        }
        requestId = id
        request = pending.request
        appPubkey = intent.getStringExtra("app_pubkey")
        appName = intent.getStringExtra("app_name")
        isConnect = intent.getBooleanExtra("is_connect", false)
        eventContent = intent.getStringExtra("event_content")
    }

    fun handleApprove(duration: PermissionDuration, onResult: (Boolean) -> Unit) {
        onResult(finishWithResult(true, BunkerRememberDuration.valueOf(duration.name)))
    }

    fun handleReject(duration: PermissionDuration) {
        finishWithResult(false, BunkerRememberDuration.valueOf(duration.name))
    }

    /** Hands the decision back and closes the screen; returns whether a request still waited for it. */
    fun finishWithResult(approved: Boolean, duration: BunkerRememberDuration?): Boolean {
        val delivered = complete(approved, duration ?: BunkerRememberDuration.JUST_THIS_TIME)
        finish()
        return delivered
    }

    /** The remembered duration travels with the decision, and the core keeps it. */
    fun complete(approved: Boolean, remember: BunkerRememberDuration): Boolean {
        val id = requestId ?: return false
        requestId = null
        return BunkerService.complete(id, BunkerApprovalResult(approved, remember))
    }
}
