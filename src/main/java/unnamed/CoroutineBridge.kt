/*
 * Wraps an event source, a suspend handler and a mutable config, flags itself active while a
 * caller's block runs, and can cancel a frame's items.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

abstract class CoroutineBridge(
    val source: EventSource,
    val handler: suspend (Any?) -> Unit,
    var config: EventConfig
) {
    // True while a block started by initialize is running; left set if the block fails
    var active = false

    val signalQueue = ImageViewHelper(8).apply {
        primary = SignalFlag(true)
        secondary = SignalFlag(true)
    }

    suspend fun initialize(block: suspend (CoroutineBridge) -> Unit) {
        active = true
        // coroutineScope makes initialize wait for every child coroutine the block launches before
        // active is cleared.
        coroutineScope {
            block(this@CoroutineBridge)
        }
        active = false
    }

    companion object {
        fun cancelAll(frame: Frame) {
            val items = frame.items
            for (i in 0 until items.size) {
                items[i].cancel()
            }
        }
    }
}
