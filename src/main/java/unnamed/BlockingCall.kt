package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that runs a blocking [block] and gives back its value.
 */
class BlockingCall(
    val block: ValueSupplier,
    val completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block.get()
}
