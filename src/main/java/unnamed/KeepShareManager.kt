package unnamed

import io.privkey.keep.uniffi.QuarantineDiscard
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Serialises the discard with other holders of the mutex; onDone runs after unlock and gets null
 * on failure.
 */
internal fun KeepShareManager.runWithTemporaryShare(
    cipher: Cipher,
    keyAlias: String,
    onDone: (QuarantineDiscard?) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val mutex = this@runWithTemporaryShare.mutex
    mutex.lock()
    val discardResult: QuarantineDiscard?
    try {
        discardResult = try {
            val discard = withContext(Dispatchers.IO) {
                discardQuarantine(cipher, keyAlias)
            }
            // Candidate IDs are cleared only when the discard also cleared the active pointer.
            if (discard is QuarantineDiscard.Discarded && discard.clearedActivePointer) {
                clearActiveRecryptCandidateIds(true)
            }
            discard
        } catch (e: CancellationException) {
            // Rethrown so the catch below can't turn cancellation into a null result.
            throw e
        } catch (e: Exception) {
            recryptSupportManager.clearRecryptTelemetry()
            val msg = context.getString(2131690853)
            reportRecrypt(msg)
            // A failing refresh is ignored; only cancellation is passed on.
            val failure = runCatching { refreshState() }.exceptionOrNull()
            if (failure != null && failure is CancellationException) throw failure
            null
        }
    } finally {
        mutex.unlock()
    }
    onDone(discardResult)
}
