/*
 * Emits START when repeatWatch is positive; otherwise emits STOP, then
 * STOP_AND_RESET_REPLAY_CACHE, calling es.K before each.
 */
package unnamed

class LifecycleWatchCoroutine(
    private val watchProvider: uu3,
) {
    suspend operator fun invoke(collector: cd1, repeatWatch: Int) {
        // Zero takes the stop branch too.
        if (repeatWatch > 0) {
            collector.j(pq3.START)
        } else {
            es.K(0L)
            collector.j(pq3.STOP)
            es.K(Long.MAX_VALUE)
            collector.j(pq3.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
