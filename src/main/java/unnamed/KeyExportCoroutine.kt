package unnamed

import io.privkey.keep.uniffi.KeepMobile
import kotlin.coroutines.Continuation

/**
 * The block of an export run with withContext. Kind 3 exports the active share as an ncryptsec
 * under [pin], reading the share under the cipher registered as [alias].
 */
class KeyExportCoroutine(
    @JvmField val shareManager: ShareManager,
    @JvmField val alias: String,
    @JvmField val mobile: KeepMobile,
    @JvmField val pin: ByteArray,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        shareManager.decryptUuid.set(alias)
        try {
            return mobile.exportNcryptsec(pin)
        } finally {
            shareManager.close()
        }
    }
}
