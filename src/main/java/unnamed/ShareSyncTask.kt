package unnamed

import java.security.Signature
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Signs [digest] with the unlocked approver [signature] (kind 0), off the main thread.
 */
class ShareSyncTask(
    val signature: Signature,
    val digest: ByteArray,
    val completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(scope: CoroutineScope): ByteArray {
        signature.update(digest)
        return signature.sign()
    }
}
