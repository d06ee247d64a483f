/*
 * Starts the bunker on the given relays directly, skipping startService's enabled and relay
 * checks.
 */
package unnamed

import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.KeepMobile

internal object BunkerStartCoroutine2 {

  suspend fun start(service: BunkerService, mobile: KeepMobile, relays: List<String>) {
      service.startBunker(mobile, relays, 0)
  }
}
