package io.privkey.keep.nip55

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.uniffi.Keep_mobileKt
import io.privkey.keep.uniffi.Nip55CallerVerification
import io.privkey.keep.uniffi.Nip55DecisionInputs
import io.privkey.keep.uniffi.Nip55Handler
import io.privkey.keep.uniffi.Nip55Outcome
import io.privkey.keep.uniffi.Nip55PermissionDecision
import io.privkey.keep.uniffi.Nip55RelayAuthGate
import io.privkey.keep.uniffi.Nip55Request
import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.Nip55Response
import io.privkey.keep.uniffi.Nip55VelocityCheck
import io.privkey.keep.uniffi.SignPolicySelection
import io.privkey.keep.uniffi.SigningAuditLog
import io.privkey.keep.uniffi.SigningDecision
import io.privkey.keep.uniffi.SigningRequestType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.time.LocalTime
import org.json.JSONObject
import unnamed.ApprovalChecks
import unnamed.BiometricHelper
import unnamed.BiometricStatus
import unnamed.CallerVerificationStore
import unnamed.Nip55Permission
import unnamed.PendingRequest
import unnamed.PermissionStore
import unnamed.ShareManager
import unnamed.storedPermissions
import unnamed.processNipRequests
import unnamed.resolveDecision
import unnamed.savePermission
import unnamed.RequestKind

/**
 * Answers a NIP-55 intent (nostrsigner: URI) from another app. The request is parsed by the core,
 * answered at once when it needs no approval or a remembered decision covers it, and otherwise
 * shown for approval. Every path ends in exactly one result intent. Further requests that arrive
 * while the approval screen is up join the one shown and are answered together as a batch.
 */
class Nip55Activity : ComponentActivity() {

    private var handler: Nip55Handler? = null
    private var callerPackage: String? = null
    private var request: Nip55Request? = null
    private var finished = false

    /** The requests on the approval screen, in the order they arrived. */
    private val batch = mutableStateListOf<PendingRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callerPackage = callingPackage
        val nip55 = keepApp()?.nip55Handler
        if (nip55 == null) {
            // Without the core there is no handler to parse or answer with.
            sendError("not_initialized", keepApp()?.startupError)
            return
        }
        handler = nip55
        val parsed = runCatching { nip55.parseIntentUri(intent?.dataString ?: "") }
        val parsedRequest = parsed.getOrNull()
        if (parsedRequest == null) {
            // A malformed URI or an unknown request type is refused by the core's parser.
            sendError("invalid_request", parsed.exceptionOrNull()?.message)
            return
        }
        request = parsedRequest
        lifecycleScope.launch { handleRequest(parsedRequest) }
    }

    /** A further request while the approval screen is up joins the batch on it. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val nip55 = handler ?: return
        if (finished || batch.isEmpty()) return
        val parsed = runCatching { nip55.parseIntentUri(intent.dataString ?: "") }
        parsed.getOrNull()?.let { batch.add(PendingRequest(it, it.id)) }
            ?: Log.w(LOG_TAG, "Request left out of the batch: ${parsed.exceptionOrNull()?.let { it::class.simpleName }}")
    }

    fun keepApp(): KeepMobileApp? = application as? KeepMobileApp

    /**
     * GET_PUBLIC_KEY is answered at once, and a remembered denial for this caller is answered with
     * a rejection. Other requests follow the core's decision, which weighs a remembered grant with
     * the caller check, the lock and the signing policy: answered at once, rejected, or waiting for
     * the user on the approval screen.
     */
    suspend fun handleRequest(request: Nip55Request) {
        if (request.requestType == Nip55RequestType.GET_PUBLIC_KEY) {
            respondTo(request, "allow", false)
            return
        }
        when (storedDecision(request)) {
            Nip55PermissionDecision.DENY -> {
                recordDecision(request, "deny", true)
                sendResponse(Nip55Response("", null, null, request.id, true))
            }
            else -> {
                val app = keepApp()
                val caller = callerPackage
                val outcome = if (app == null || caller == null) null else withContext(Dispatchers.IO) {
                    // Only a certificate other than the pinned one fails the caller: a first use is approved here.
                    val verifier = app.callerVerification
                    val verified = verifier == null || verifyCaller(verifier, caller) !is Nip55CallerVerification.SignatureMismatch
                    runCatching { handler?.evaluateRequest(decisionInputs(app, caller, request, verified)) }.getOrNull()
                }
                when (outcome) {
                    Nip55Outcome.AutoApprove -> {
                        pinCaller()
                        respondTo(request, "allow", true)
                    }
                    is Nip55Outcome.Reject -> {
                        recordDecision(request, outcome.reason, true)
                        sendResponse(Nip55Response("", null, null, request.id, true))
                    }
                    is Nip55Outcome.Error -> sendError("error", outcome.message)
                    else -> showApproval(request)
                }
            }
        }
    }

    /**
     * The approve action of the request card: the duration the user picked, the declared
     * permissions granted with it, and whether the grant covers this kind only or every request
     * of the type.
     */
    fun handleRequest(duration: PermissionDuration, permissions: List<*>, scope: RequestKind) {
        val current = request ?: return finishRequest()
        lifecycleScope.launch {
            val nip55 = handler
            if (batch.size > 1 && nip55 != null) {
                pinCaller()
                val app = keepApp()
                val shares = app?.shareManager
                processNipRequests(this@Nip55Activity, shares, batch.toList(), shares?.getActiveShareKey() ?: "", app?.permissionStore, callerPackage ?: "", nip55, duration)
                return@launch
            }
            savePermission(current, "allow", duration, scope)
            pinCaller()
            respondTo(current, "allow", false)
        }
    }

    /**
     * The deny action of the request card: the denial is remembered for the chosen duration,
     * logged, and answered with a rejection.
     */
    fun denyRequest(duration: PermissionDuration) {
        val current = request ?: return finishRequest()
        lifecycleScope.launch {
            val nip55 = handler
            if (batch.size > 1 && nip55 != null) {
                // A batch is denied this time only: each request logged, and each answered with a rejection.
                for (pending in batch) recordDecision(pending.request, "deny", false)
                sendResults(nip55, batch.map { Nip55Response("", null, null, it.requestId, true) })
                return@launch
            }
            savePermission(current, "deny", duration, RequestKind.SPECIFIC)
            recordDecision(current, "deny", false)
            sendResponse(Nip55Response("", null, null, current.id, true))
        }
    }

    private suspend fun respondTo(request: Nip55Request, decision: String, automatic: Boolean) {
        val nip55 = handler ?: return finishRequest()
        processRequest(request, null, nip55, callerPackage ?: "", null, keepApp())
            .onSuccess { response ->
                if (keepApp()?.isKillSwitchOn() != false) {
                    // A result is still withheld when signing was switched off meanwhile.
                    recordDecision(request, "signing_disabled", automatic)
                    sendError("signing_disabled", null)
                    return@onSuccess
                }
                // The core answers a failed signing with its own error in the response.
                recordDecision(request, if (response.error == null) decision else response.error ?: "error", automatic)
                sendResponse(response)
            }
            .onFailure { error ->
                recordDecision(request, errorCode(error), automatic)
                sendError(errorCode(error), error.message)
            }
    }

    /**
     * Runs the request through the core off the main thread. A destroyed handler gives null, which
     * counts as a failure. The core reads the share itself: the key alias and crypto operations the
     * batch passes are not needed for the call.
     */
    suspend fun processRequest(
        request: Nip55Request,
        keyId: String?,
        handler: Nip55Handler,
        callerPackage: String,
        cryptoOps: ShareManager?,
        app: KeepMobileApp?,
    ): Result<Nip55Response> =
        withContext(Dispatchers.IO) {
            runCatching { handler.handleRequest(request, callerPackage) ?: error("handler destroyed") }
        }

    private suspend fun storedDecision(request: Nip55Request): Nip55PermissionDecision? {
        val caller = callerPackage ?: return null
        return withContext(Dispatchers.IO) {
            runCatching {
                Nip55Database.getInstance(this@Nip55Activity).permissionDao()
                    .resolveDecision(caller, request.requestType.name, eventKind(request))
            }.getOrNull()
        }
    }

    private suspend fun savePermission(request: Nip55Request, decision: String, duration: PermissionDuration, scope: RequestKind) {
        // A one-time answer is not remembered, and nothing is remembered for an unknown caller.
        if (duration == PermissionDuration.JUST_THIS_TIME) return
        val caller = callerPackage ?: return
        val kind = if (scope == RequestKind.ALL) null else eventKind(request)
        val now = System.currentTimeMillis()
        val permission = Nip55Permission(
            0L,
            caller,
            request.requestType.name,
            kind ?: -1,
            "*",
            decision,
            duration.durationMillis?.let { now + it },
            now,
            SystemClock.elapsedRealtime(),
            duration.durationMillis,
        )
        withContext(Dispatchers.IO) {
            runCatching { Nip55Database.getInstance(this@Nip55Activity).permissionDao().savePermission(permission) }
                .onFailure { Log.w(LOG_TAG, "Permission not saved: ${it::class.simpleName}") }
        }
    }

    /**
     * A batch's grant for one of its requests after the core answered it: the approval is logged in
     * [repository]'s audit log and kept for [duration] (covering [scope]).
     */
    suspend fun savePermission(
        repository: PermissionStore?,
        callerPackage: String,
        request: Nip55Request,
        eventKind: Int?,
        duration: PermissionDuration,
        scope: RequestKind,
    ) {
        repository?.logDecision(callerPackage, request.requestType, eventKind, "allow", false)
        savePermission(request, "allow", duration, scope)
    }

    /** Starts the core's node for the active share before a batch is signed; the failure's message, or null. */
    suspend fun initializeNode(cryptoOps: ShareManager, app: KeepMobileApp): String? {
        val shareKey = cryptoOps.getActiveShareKey() ?: return null
        return runCatching { app.ensureInitialized(shareKey) }.exceptionOrNull()?.let { it.message ?: errorCode(it) }
    }

    /**
     * The user confirms a batch once more with a strong biometric before it is signed, where the
     * device has one; false when the prompt is cancelled or fails.
     */
    suspend fun confirmRequests(cryptoOps: ShareManager?, requests: List<PendingRequest>, keyId: String): Boolean {
        val biometric = BiometricHelper(this)
        if (biometric.checkAvailability() != BiometricStatus.AVAILABLE) return true
        return runCatching { biometric.authenticate(null, getString(R.string.nip55_request_title), callerPackage) }.isSuccess
    }

    /**
     * A NIP-42 relay authentication (kind 22242) for a relay the core's gate rejects against the
     * whitelisted relays.
     */
    fun isRelayNotWhitelisted(request: Nip55Request): Boolean {
        if (eventKind(request) != 22242) return false
        val tags = runCatching { JSONObject(request.content).getJSONArray("tags") }.getOrNull() ?: return false
        val relay = (0 until tags.length()).mapNotNull { tags.optJSONArray(it) }
            .firstOrNull { it.optString(0) == "relay" }?.optString(1) ?: return false
        val whitelist = keepApp()?.relayAuthWhitelist?.prefs?.all?.keys?.toList() ?: emptyList()
        return runCatching { Keep_mobileKt.nip55RelayAuthGate(relay, whitelist) }.getOrNull() == Nip55RelayAuthGate.AUTO_REJECT
    }

    /** The first approval pins the caller's signing certificate, which background requests must then match. */
    private fun pinCaller() {
        val caller = callerPackage ?: return
        val verifier = keepApp()?.callerVerification ?: return
        if (verifier.prefs.getString(caller, null) != null) return
        val signature = callerSignature(verifier.packageManager, caller) ?: return
        verifier.prefs.edit().putString(caller, signature).apply()
    }

    private suspend fun recordDecision(request: Nip55Request, decision: String, automatic: Boolean) {
        val audit = keepApp()?.signingAuditLog ?: return
        withContext(Dispatchers.IO) {
            recordDecision(audit, request.requestType, callerPackage ?: "", decision, automatic)
        }
    }

    private fun showApproval(request: Nip55Request) {
        batch.add(PendingRequest(request, request.id))
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    ApprovalScreen(batch.map { it.request }, callerPackage, ::handleRequest, ::denyRequest)
                }
            }
        }
    }

    /**
     * The core's result for this caller becomes the result intent: each field of the JSON it
     * builds is one extra. A rejection finishes with RESULT_CANCELED.
     */
    fun sendResponse(response: Nip55Response) {
        if (finished) return
        val data = runCatching { handler?.buildResultIntent(response, callerPackage ?: "") }.getOrNull()
        val result = Intent()
        if (!data.isNullOrEmpty()) {
            runCatching {
                val json = JSONObject(data)
                json.keys().forEach { key -> result.putExtra(key, json.optString(key)) }
            }.onFailure { Log.w(LOG_TAG, "Unreadable result intent") }
        }
        setResult(if (response.rejected) RESULT_CANCELED else RESULT_OK, result)
        finishRequest()
    }

    /** A batch's answers as one result: the core's JSON array of them in the "results" extra. */
    fun sendResults(handler: Nip55Handler, responses: List<Nip55Response>) {
        if (finished) return
        val results = runCatching { handler.serializeBatchResults(responses) }.getOrNull()
        setResult(if (responses.all { it.rejected }) RESULT_CANCELED else RESULT_OK, Intent().putExtra("results", results))
        finishRequest()
    }

    fun sendError(code: String, detail: String?) {
        if (detail != null) {
            Log.w(LOG_TAG, "$code: $detail")
        }
        val nip55 = handler
        if (nip55 != null) {
            sendResponse(Nip55Response("", null, code, request?.id, true))
        } else {
            setResult(RESULT_CANCELED, Intent().putExtra("error", code))
            finishRequest()
        }
    }

    fun finishRequest() {
        finished = true
        finish()
    }

    companion object {
        const val LOG_TAG = "Nip55Activity"

        fun errorCode(error: Throwable): String = error::class.simpleName ?: "request_failed"

        /** What a grant for the request covers: a request without an event kind is granted for its whole type. */
        fun permissionScope(request: Nip55Request, scope: RequestKind): RequestKind =
            if (eventKind(request) == null) RequestKind.ALL else scope

        /** SHA-256 of the caller's first signing certificate, in hex; null when it is not installed. */
        fun callerSignature(packageManager: PackageManager, caller: String): String? = runCatching {
            val signers = packageManager.getPackageInfo(caller, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
            signers?.firstOrNull()?.let { cert ->
                MessageDigest.getInstance("SHA-256").digest(cert.toByteArray()).joinToString("") { "%02x".format(it) }
            }
        }.getOrNull()

        /** The core's check of the caller's signing certificate against the one pinned for it; null when it fails. */
        fun verifyCaller(verifier: CallerVerificationStore, caller: String): Nip55CallerVerification? = runCatching {
            Keep_mobileKt.nip55VerifyCaller(callerSignature(verifier.packageManager, caller), verifier.prefs.getString(caller, null))
        }.getOrNull()

        /**
         * What the core decides a request by: the caller check, the app's lock, the caller's limits,
         * its stored grants (the one for the event kind and the one for every kind) and its effective
         * signing policy.
         */
        suspend fun decisionInputs(
            app: KeepMobileApp,
            caller: String,
            request: Nip55Request,
            callerVerified: Boolean,
            withinLimit: Boolean = true,
            velocity: Nip55VelocityCheck = Nip55VelocityCheck.ALLOWED,
        ): Nip55DecisionInputs {
            val dao = Nip55Database.getInstance(app).permissionDao()
            val type = request.requestType.name
            val stored = runCatching { dao.storedPermissions(caller, type, eventKind(request)) }
            return Nip55DecisionInputs(
                caller,
                callerVerified,
                app.pinProtection?.isLocked() == true,
                request.requestType,
                request.content,
                withinLimit,
                velocity,
                app.relayAuthWhitelist?.prefs?.all?.keys?.toList() ?: emptyList(),
                false,
                app.signPolicyStore?.effectivePolicy(caller, type.lowercase()) ?: SignPolicySelection.MANUAL,
                false,
                null,
                false,
                null,
                LocalTime.now().hour.toUInt(),
                null,
                stored.isSuccess,
                stored.getOrNull()?.first,
                stored.getOrNull()?.second,
                SystemClock.elapsedRealtime(),
                System.currentTimeMillis(),
            )
        }

        /**
         * One entry of the signing audit log per decision: "allow" is logged as approved, anything
         * else (a denial, a failure) as denied with the decision as its detail.
         */
        fun recordDecision(audit: SigningAuditLog, type: Nip55RequestType, caller: String, decision: String, automatic: Boolean) {
            // The log has no zap type; a private zap is NIP-04 encrypted.
            val signingType = SigningRequestType.entries.firstOrNull { it.name == type.name } ?: SigningRequestType.NIP04_DECRYPT
            val allowed = decision == "allow"
            runCatching {
                audit.logEvent_hmdoAho(
                    signingType,
                    if (allowed) SigningDecision.APPROVED else SigningDecision.DENIED,
                    allowed,
                    caller,
                    null,
                    null,
                    if (automatic) "$decision (automatic)" else decision,
                )
            }.onFailure { Log.w(LOG_TAG, "Decision not logged: ${it::class.simpleName}") }
        }

        /**
         * The event kind of a SIGN_EVENT request (0..65535, from its JSON) or the kind the request
         * carries; null for other types.
         */
        fun eventKind(request: Nip55Request): Int? = when (request.requestType) {
            Nip55RequestType.SIGN_EVENT -> runCatching {
                val kind = JSONObject(request.content).optLong("kind", -1L)
                if (kind in 0L..65535L) kind.toInt() else null
            }.getOrNull()
            else -> request.kind?.toInt()
        }
    }
}

@Composable
private fun ApprovalScreen(
    requests: List<Nip55Request>,
    callerPackage: String?,
    onApprove: (PermissionDuration, List<*>, RequestKind) -> Unit,
    onDeny: (PermissionDuration) -> Unit,
) {
    var rememberChoice by remember { mutableStateOf(false) }
    val duration = if (rememberChoice) PermissionDuration.FOREVER else PermissionDuration.JUST_THIS_TIME
    // As the request card hides FOREVER: a sensitive event kind is approved this time only.
    val oneTimeOnly = requests.any { ApprovalChecks.requiresOneTimeApproval(it.requestType, Nip55Activity.eventKind(it)) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.nip55_request_title), style = MaterialTheme.typography.titleLarge)
        Text(
            if (callerPackage != null) stringResource(R.string.nip55_caller, callerPackage)
            else stringResource(R.string.nip55_caller_unknown)
        )
        for (request in requests) {
            Text(stringResource(R.string.nip55_type_label) + ": " + stringResource(typeTitle(request.requestType)))
            Nip55Activity.eventKind(request)?.let { kind ->
                Text(stringResource(R.string.nip55_event_kind_label) + ": " + kind)
            }
            if (request.content.isNotEmpty()) {
                Text(stringResource(R.string.nip55_content_label), style = MaterialTheme.typography.labelLarge)
                Text(request.content, maxLines = 12)
            }
        }
        if (!oneTimeOnly) {
            Row(Modifier.toggleable(rememberChoice) { rememberChoice = it }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(rememberChoice, null)
                Text(stringResource(R.string.nip55_remember), Modifier.padding(start = 12.dp))
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton({ onDeny(duration) }) { Text(stringResource(R.string.button_reject)) }
            Button({ onApprove(duration, emptyList<Any>(), RequestKind.SPECIFIC) }) {
                Text(stringResource(R.string.nip55_approve))
            }
        }
    }
}

private fun typeTitle(type: Nip55RequestType): Int = when (type) {
    Nip55RequestType.GET_PUBLIC_KEY -> R.string.nip55_type_get_public_key
    Nip55RequestType.SIGN_EVENT -> R.string.nip55_type_sign_event
    Nip55RequestType.NIP04_ENCRYPT -> R.string.nip55_type_nip04_encrypt
    Nip55RequestType.NIP04_DECRYPT -> R.string.nip55_type_nip04_decrypt
    Nip55RequestType.NIP44_ENCRYPT -> R.string.nip55_type_nip44_encrypt
    Nip55RequestType.NIP44_DECRYPT -> R.string.nip55_type_nip44_decrypt
    Nip55RequestType.NIP44_V3_ENCRYPT -> R.string.nip55_type_nip44_v3_encrypt
    Nip55RequestType.NIP44_V3_DECRYPT -> R.string.nip55_type_nip44_v3_decrypt
    Nip55RequestType.DECRYPT_ZAP_EVENT -> R.string.nip55_type_decrypt_zap_event
}
