package io.privkey.keep.nip46

import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.uniffi.BunkerHandler
import io.privkey.keep.uniffi.NostrConnectInfo

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import unnamed.BunkerStartCoroutine
import unnamed.FileEntry
import unnamed.NostrConnectContentLambda

/**
 * Shows a nostrconnect:// connection request and, on approve, pairs the client with the running
 * bunker. The URI comes as the intent data, or as a handoff id in [EXTRA_HANDOFF] naming the
 * entry in [pendingHandoff].
 */
class NostrConnectActivity : ComponentActivity() {

    var connectUri: String? = null
        private set
    var connectInfo: NostrConnectInfo? = null
        private set
    var errorMessage: String? = null
        private set
    /** Set once an approval has been launched, so a second tap does nothing. */
    var requestHandled = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.getStringExtra(EXTRA_HANDOFF)?.let { takeHandoff(it) } ?: intent.dataString
        val mobile = keepApp()?.keepMobile
        if (uri == null || mobile == null) {
            showError(getString(R.string.nostrconnect_invalid))
            finish()
            return
        }
        val parsed = runCatching { BunkerHandler(mobile).use { it.parseNostrconnect(uri) } }
        val info = parsed.getOrNull()
        if (info == null) {
            showError(getString(R.string.nostrconnect_invalid))
            finish()
            return
        }
        connectUri = uri
        connectInfo = info
        setContent {
            val content = NostrConnectContentLambda(1)
            content.info = info
            content.activity = this
            content.invoke(currentComposer, 0)
        }
    }

    fun keepApp(): KeepMobileApp? = application as? KeepMobileApp

    fun showError(message: String) {
        errorMessage = message
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun handleApprove(permissions: String, onResult: (Boolean) -> Unit) {
        if (requestHandled) return
        val uri = connectUri
        val info = connectInfo
        val app = keepApp()
        if (uri == null || info == null || app == null) {
            onResult(false)
            finish()
            return
        }
        if (app.isKillSwitchOn()) {
            onResult(false)
            showError(getString(R.string.signing_disabled))
            return
        }
        // Without a running service the handler is null as well; BunkerStartCoroutine reports it.
        val service = BunkerService.instance
        val handler = service?.handler
        val mobile = app.keepMobile
        requestHandled = true
        lifecycleScope.launch {
            val enabled = runCatching { mobile?.getBunkerConfig()?.enabled == true }.getOrDefault(false)
            val result = try {
                Result.success(BunkerStartCoroutine(enabled, service, handler, mobile, this@NostrConnectActivity, uri, info, permissions))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            onResult(result.isSuccess)
            if (result.isSuccess) finish() else requestHandled = false
        }
    }

    private fun takeHandoff(id: String): String? {
        val entry = pendingHandoff.get() ?: return null
        // The entry is used once, only by the id it was stored under and while it is fresh.
        if (entry.key != id || SystemClock.elapsedRealtime() - entry.timestamp > HANDOFF_MAX_AGE_MS) return null
        return if (pendingHandoff.compareAndSet(entry, null)) entry.value else null
    }

    companion object {
        const val EXTRA_HANDOFF = "io.privkey.keep.nip46.NOSTRCONNECT_HANDOFF"
        private const val HANDOFF_MAX_AGE_MS = 60_000L

        /** The nostrconnect URI handed over in-process: key is the handoff id, value the URI. */
        @JvmField val pendingHandoff = AtomicReference<FileEntry?>()
    }
}
