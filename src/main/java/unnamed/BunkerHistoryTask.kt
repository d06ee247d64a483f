package unnamed

import io.privkey.keep.uniffi.BunkerLogEvent
import io.privkey.keep.uniffi.Nip55RequestType
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Records a bunker action among the account's permissions: app "x" is stored as "nip46:x", with
 * ALLOW for a successful action and DENY for a failed one.
 */
class BunkerHistoryTask(
    private val accountManager: AccountManager,
    private val event: BunkerLogEvent,
    private val type: Nip55RequestType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Failures to record the decision are ignored.
        try {
            val decision = if (event.success) PermissionDecision.ALLOW else PermissionDecision.DENY
            PermissionStore.create(accountManager.db)
                .save(null, decision, "nip46:" + event.app, type.name.lowercase(Locale.ROOT))
        } catch (_: Throwable) {
        }
    }
}
