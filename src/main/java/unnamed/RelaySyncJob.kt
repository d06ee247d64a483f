/*
 * Runs RelaySyncStep on the IO dispatcher and compares its result with the settings value; a
 * mismatch can clear app state, then drives the callback and bunkerGateway(false).
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelaySyncJob(
    private val settings: Bundleable,
    private val prefs: BooleanHolder,
    private val session: KeepShareManager,
    private val callback: ResultCallback?,
) {
    suspend fun run() {
        val unsupported = this.settings.enabled as Boolean
        val ok = this.settings.value as String?
        val error: String? = withContext(Dispatchers.IO, RelaySyncStep(this.session, null, 4))
        // A null result always counts as a mismatch, even when the settings value is also null.
        if (this.prefs.value && (error == null || error != ok)) {
            this.session.appState.clear()
        }
        val closed = unsupported && (error == null || error != ok)
        val callback = this.callback
        if (callback != null) {
            withContext(Dispatchers.IO, TransactionScopeCoroutine(callback, closed, null))
        }
        if (closed) {
            this.session.bunkerGateway(false)
        }
    }
}
