/*
 * Looks up the node at the index, truncated to a byte, and returns its F() value.
 */
package unnamed

class EntryLoadCoroutine(
    private val loader: vx0,
    private val index: Int,
) {
    suspend operator fun invoke(): Any? {
        val node = loader.k().j(index.toByte())
        return (node as rl0).F()
    }
}
