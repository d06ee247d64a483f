/*
 * Under the owner's mutex, optionally runs the temporary-share step with the cipher, then reports
 * the result; the nested finally blocks release params and then unlock, even when something
 * throws.
 */
package unnamed

import javax.crypto.Cipher

class CipherDecryptor(
    private val owner: KeepShareManager,
    private val cipher: Cipher?,
    private val share: AccountInfo,
    private val params: CipherProvider2
) {

    suspend fun decrypt() {
        val mutex = owner.mutex
        mutex.lock()
        try {
            try {
                val keepAlive = owner.bunkerGateway(false)
                // The share step runs only with a non-null cipher and a true bunkerGateway(false);
                // its exceptions are swallowed so reportResult still runs.
                if (cipher != null && keepAlive) {
                    try {
                        owner.runWithTemporaryShare(cipher, share.groupPubkeyHex)
                    } catch (e: Exception) {}
                }
                owner.reportResult()
            } finally {
                params.release()
            }
        } finally {
            mutex.unlock()
        }
    }
}
