/*
 * Polls a clock once a second while the active state is true, writing each elapsed reading into
 * Compose state. The loop stops on the first reading at or below zero, clearing the remaining
 * state and storing the clock's result. After the maximum number of ticks it takes one final
 * reading and copies the clock's active flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TimerPollingCoroutine(
    private val clock: ClockSource,
    private val activeState: MutableState<Any?>,
    private val elapsedState: MutableState<Any?>,
    private val remainingState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
) {
    suspend fun run() {
        if (!(activeState.value as Boolean)) return
        // One tick per second, capped at the starting seconds plus 120 extra ticks.
        val safetyTicks = (120L + (clock.elapsed() / 1000L)).coerceAtLeast(120L).toInt()
        repeat(safetyTicks) {
            elapsedState.value = clock.elapsed()
            if ((elapsedState.value as Number).toLong() <= 0L) {
                activeState.value = false
                remainingState.value = null
                resultState.value = clock.result()
                return
            }
            delay(1000L)
        }

        // This point is reached only when every tick passed without a reading at or below zero.
        elapsedState.value = clock.elapsed()
        activeState.value = clock.isActive
        if (!(activeState.value as Boolean)) {
            remainingState.value = null
            resultState.value = clock.result()
        }
    }
}
