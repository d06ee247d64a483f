/*
 * Waits for a batch of items in one of two ways picked by variant. Variant 0 runs AwaitItemsTask
 * under a 10-second limit. Any other variant awaits the futures of all items together.
 */
package unnamed

import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.await
import kotlinx.coroutines.withTimeout

class BatchAwaitCoroutine(
    private val items: List<*>,
    private val variant: Byte,
) {

    suspend operator fun invoke(scope: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                // withTimeout cancels the task and throws TimeoutCancellationException if it is
                // still running after 10,000 ms.
                return withTimeout(10_000L, AwaitItemsTask(items, null, 2))
            }
            else -> {
                // Every item must be a FutureSource, or the cast throws before anything is
                // awaited.
                val futures = items.map { e ->
                    FutureUtils.wrap((e as FutureSource).future())
                }
                // Completes with every result; failed entries come back as null.
                return Futures.successfulAsList(futures).await()
            }
        }
    }
}
