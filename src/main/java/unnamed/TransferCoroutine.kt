/*
 * Reads change.c and passes it with target to the transferor, then returns Unit.
 */
package unnamed

class TransferCoroutine(
    private val transferor: suspend (g63, qt2) -> Unit,
    private val target: g63,
    private val change: x43,
) {
    suspend operator fun invoke(): Any? {
        val droppedOffset = change.c
        transferor(target, droppedOffset)
        return Unit
    }
}
