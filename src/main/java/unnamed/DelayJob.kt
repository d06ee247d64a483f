/*
 * Passes delayMillis to the timer coordinator's a as the first argument when forward and as the
 * second otherwise, with zero in the other slot.
 */
package unnamed

class DelayJob(private val forward: Boolean, private val timer: TimerHolder, private val delayMillis: Long) {
    suspend fun run() {
        val nestedScrollDispatcher: zo2 = this.timer.coordinator
        if (!forward) {
            nestedScrollDispatcher.a(0L, this.delayMillis)
        } else {
            nestedScrollDispatcher.a(this.delayMillis, 0L)
        }
    }
}
