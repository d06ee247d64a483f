package unnamed

/** The bunker as [KeepShareManager] drives it around share changes. */
interface BunkerGateway {
    /** The stored shares the bunker can run with. */
    fun listShares(): List<ShareEntry>

    fun start(share: ShareEntry)

    /** Stops the bunker, restarting it when [restart]; false when that failed. */
    fun reset(restart: Boolean): Boolean

    /** Whether the bunker runs, with its current state. */
    fun runningState(): Pair<Boolean, Any?>

    /** Pauses the bunker; the returned callback resumes it, told whether the work completed. */
    fun pause(): (Boolean) -> Unit

    fun currentStatus(): Any?
}
