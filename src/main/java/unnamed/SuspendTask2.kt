package unnamed

import java.security.Signature

/**
 * Unlocks the approver's [Signature] for one use (the user authenticates); null when the user
 * does not.
 */
fun interface SuspendTask2 {
    suspend fun invoke(signature: Signature): Signature?
}
