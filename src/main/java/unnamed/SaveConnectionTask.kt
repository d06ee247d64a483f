package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.nip46.BunkerService
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Records a client that connected to the bunker: its session start, and its key in the bunker
 * config's authorized clients unless the config already listed it when the bunker started.
 */
class SaveConnectionTask(
    private val service: BunkerService,
    private val clientPubkey: String,
    private val appName: String,
    private val createdAt: Long,
    private val pendingIds: List<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BunkerService.activeSessions[clientPubkey] = createdAt
        if (pendingIds?.contains(clientPubkey) == true) return
        val mobile = (service.application as? KeepMobileApp)?.keepMobile ?: return
        var added = false
        BunkerConfigSaver.saveBunkerConfigWithRetry(mobile) {
            val current = authorizedClients
            // Matching ignores case; a full list of 100 takes no more clients.
            if (current.any { it.lowercase(Locale.ROOT) == clientPubkey } || current.size >= 100) {
                this
            } else {
                added = true
                copy(authorizedClients = current + clientPubkey)
            }
        }
        service.trustedClients.add(clientPubkey)
        if (added) {
            service.log(LogLevel.INFO, appName.ifBlank { clientPubkey.take(8) }, "authorized")
        }
    }
}
