package unnamed

import android.content.Context
import io.privkey.keep.nip46.BunkerService

/**
 * The bunker [KeepShareManager] drives: the app's [BunkerService], started and stopped through the
 * service's own calls, with the shares of [shareStore] to run with.
 */
class ServiceBunkerGateway(private val context: Context, private val shareStore: ShareManager) : BunkerGateway {
    override fun listShares(): List<ShareEntry> = shareStore.listAllShares().map { ShareEntry(it.toShareInfo().groupPubkey) }

    override fun start(share: ShareEntry) = BunkerService.start(context)

    override fun reset(restart: Boolean): Boolean = runCatching {
        BunkerService.stop(context)
        BunkerService.awaitStopped().also { if (restart) BunkerService.start(context) }
    }.getOrDefault(false)

    override fun runningState(): Pair<Boolean, Any?> = (BunkerService.instance != null) to BunkerService.status.value

    override fun pause(): (Boolean) -> Unit {
        reset(false)
        return { BunkerService.start(context) }
    }

    override fun currentStatus(): Any? = BunkerService.status.value
}
