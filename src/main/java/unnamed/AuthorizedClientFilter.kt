/*
 * Implements a ResultCallback whose filterConfig adds clientPubkey, lowercased, to a
 * BunkerConfigInfo's authorized clients and reports the outcome through two flag holders.
 */
package unnamed

import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.BunkerConfigInfo
import java.util.Locale

internal class AuthorizedClientFilter : ResultCallback {
    lateinit var rejected: BooleanHolder
    lateinit var service: BunkerService
    lateinit var clientPubkey: String

    @JvmField
    var now: Long = 0L
    lateinit var accepted: BooleanHolder

    override fun filterConfig(value: Any?): Any? {
        val info = value as BunkerConfigInfo
        // Both flags are cleared first, so a call that changes nothing leaves both false.
        accepted.value = false
        rejected.value = false
        // Only a tracked client that Radix.isStale does not flag is considered; any other returns
        // info unchanged.
        if (service.trackedClients.contains(clientPubkey) &&
            !Radix.isStale(now, BunkerService.generation.get(), BunkerService.clientGenerations[clientPubkey])
        ) {
            val current = info.authorizedClients
            val lowered = clientPubkey.lowercase(Locale.ROOT)
            // Already listed clients keep the list as is; a full list cannot take another one.
            val updated = when {
                current.any { it.lowercase(Locale.ROOT) == lowered } -> current
                current.size >= 100 -> null
                else -> current + lowered
            }
            if (updated == null) {
                rejected.value = true
                return info
            }
            // Also set when the key was already listed and the list is returned as is.
            accepted.value = true
            return info.copy(authorizedClients = updated)
        }
        return info
    }
}
