/*
 * Runs a block and returns either its result or Unit, chosen by kind.
 */
package unnamed

class SuspendingInvoker(
    private val block: suspend () -> Any?,
    private val kind: Byte,
) {
    suspend operator fun invoke(): Any? {
        // The block runs for every kind.
        val result = block()
        // kinds 0 and 2 discard the block's result
        return when (kind.toInt()) {
            0, 2 -> Unit
            else -> result
        }
    }
}
