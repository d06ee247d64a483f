/*
 * Verifies the given service is still the active BunkerService and still holds the given handler,
 * then runs KeepTaskCoroutine on the IO dispatcher.
 */
package unnamed

import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.BunkerHandler
import io.privkey.keep.uniffi.KeepMobileException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BunkerRestartJob(
    private val service: BunkerService,
    private val handler: BunkerHandler,
    private val relayUrl: String,
    private val secret: String
) {
    suspend operator fun invoke() {
        // Identity checks: a replaced service or handler throws BunkerNotRunning instead.
        if (BunkerService.getActiveService() !== service || service.handler !== handler) {
            throw KeepMobileException.BunkerNotRunning()
        }
        withContext(Dispatchers.IO, KeepTaskCoroutine(handler, relayUrl, secret, null, 3))
    }
}
