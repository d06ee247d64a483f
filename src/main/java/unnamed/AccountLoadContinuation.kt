/*
 * Publishes the holder's pending event when variant is zero, otherwise consumes it.
 */
package unnamed

internal suspend fun accountLoadContinuation(holder: PendingEventHolder, variant: Byte) {
    if (variant.toInt() == 0) {
        holder.publishPending()
    } else {
        holder.consumePending()
    }
}
