package io.privkey.keep.nip55

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.uniffi.AutoSignDecision
import io.privkey.keep.uniffi.Nip55CallerVerification
import io.privkey.keep.uniffi.Nip55Outcome
import io.privkey.keep.uniffi.Nip55Request
import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.Nip55VelocityCheck
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import unnamed.VelocityAllowed
import unnamed.VelocityGuard
import unnamed.velocityCheckBlock

/**
 * Answers NIP-55 requests in the background (authority io.privkey.keep.<REQUEST_TYPE>) for callers
 * whose stored permission or signing policy allows them. A query that needs the user gives no
 * cursor, so the caller falls back to the Activity; a denied or blocked one gives a row with "rejected".
 */
class Nip55ContentProvider : ContentProvider() {

    /** Callers whose auto-signing state was read; dropped when that storage is unavailable. */
    @JvmField
    val cache = ConcurrentHashMap<String, AutoSignDecision>()

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val inFlight = ConcurrentHashMap.newKeySet<String>()

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        val app = context?.applicationContext as? KeepMobileApp ?: return null
        val handler = app.nip55Handler ?: return null
        val requestType = Nip55RequestType.entries.firstOrNull { uri.authority == "io.privkey.keep.${it.name}" } ?: return null
        val caller = callingPackage ?: return null
        // As NIP-55 passes them: the content, then the peer's public key, then the current user.
        val request = Nip55Request(
            requestType,
            projection?.getOrNull(0) ?: "",
            projection?.getOrNull(1)?.ifEmpty { null },
            "signature",
            "none",
            null,
            null,
            projection?.getOrNull(2)?.ifEmpty { null },
            null,
            null,
            null,
        )
        val eventKind = Nip55Activity.eventKind(request)
        val db = Nip55Database.getInstance(app)
        // The caller must still be the app the user approved: its signing certificate as pinned
        // on first approval.
        val verifier = app.callerVerification ?: return null
        val verification = Nip55Activity.verifyCaller(verifier, caller)
        if (verification is Nip55CallerVerification.FirstUseRequiresApproval) return null
        if (verification !is Nip55CallerVerification.Verified) {
            logDecision(app, caller, requestType, "caller_unverified")
            return rejected()
        }
        if (app.isKillSwitchOn()) {
            logDecision(app, caller, requestType, "kill_switch")
            return rejected()
        }
        var withinLimit = true
        var velocity = Nip55VelocityCheck.ALLOWED
        val limiter = app.signingRateLimiter
        if (limiter != null && requestType != Nip55RequestType.GET_PUBLIC_KEY) {
            val autoSign = runCatching {
                limiter.checkAndRecord_ZFynlJw(caller, SystemClock.elapsedRealtime(), System.currentTimeMillis())
            }.getOrNull()
            handleAutoSignDecision(app, caller, autoSign)
            withinLimit = autoSign is AutoSignDecision.Allowed
            // Counted over the caller's allowed requests of the last hour, day and week.
            val blocked = withinLimit && runCatching {
                runBlocking { velocityCheckBlock(VelocityGuard(db.velocityDao()), caller, eventKind)() }
            }.getOrNull() !is VelocityAllowed
            if (blocked) velocity = Nip55VelocityCheck.BLOCKED
        }
        val outcome = runCatching {
            runBlocking { handler.evaluateRequest(Nip55Activity.decisionInputs(app, caller, request, true, withinLimit, velocity)) }
        }.getOrNull()
        when (outcome) {
            Nip55Outcome.AutoApprove -> Unit
            // The user is needed, so the caller is sent to the Activity.
            is Nip55Outcome.RequireUi -> return null
            is Nip55Outcome.Reject -> {
                logDecision(app, caller, requestType, outcome.reason)
                return rejected()
            }
            else -> {
                logDecision(app, caller, requestType, "error")
                return rejected()
            }
        }
        val requestId = ByteArray(16).also { RANDOM.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        inFlight.add(requestId)
        val response = try {
            runCatching { handler.handleRequest(request, caller) }.getOrNull()
        } finally {
            finishRequest(requestId)
        }
        if (response == null || response.rejected || response.error != null) {
            logDecision(app, caller, requestType, "error")
            return rejected()
        }
        logDecision(app, caller, requestType, "allow")
        return MatrixCursor(COLUMNS).apply { addRow(arrayOf(response.result, response.event)) }
    }

    fun finishRequest(name: String) {
        inFlight.remove(name)
    }

    /**
     * Keeps the caller's last decision; a caller whose limit state could not be stored is dropped
     * from the cache so the next query reads it again.
     */
    fun handleAutoSignDecision(app: KeepMobileApp, caller: String, decision: AutoSignDecision?) {
        if (decision == null || decision is AutoSignDecision.StorageUnavailable) {
            cache.remove(caller)
        } else {
            cache[caller] = decision
        }
        if (decision !is AutoSignDecision.Allowed) {
            Log.w("Nip55ContentProvider", "Auto-sign declined for $caller: ${decision?.let { it::class.simpleName }}")
        }
    }

    private fun logDecision(app: KeepMobileApp, caller: String, requestType: Nip55RequestType, decision: String) {
        val audit = app.signingAuditLog ?: return
        Nip55Activity.recordDecision(audit, requestType, caller, decision, true)
    }

    private fun rejected(): Cursor = MatrixCursor(arrayOf("rejected")).apply { addRow(arrayOf("true")) }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        @JvmField
        val COLUMNS = arrayOf("result", "event")

        @JvmField
        val RANDOM = SecureRandom()
    }
}
