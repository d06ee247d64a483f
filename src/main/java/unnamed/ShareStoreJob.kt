package unnamed

import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.ShareInfo
import java.util.UUID
import javax.crypto.Cipher
import kotlinx.coroutines.sync.withLock

/**
 * Runs the share import under the session mutex:
 *
 *   1. Allocate a fresh keyId (UUID) and register [cipher] under it in the share store.
 *   2. Run the store step through `executeWithLock`.
 *   3. Emit a [ShareInfoResult] on success, or an [ErrorResult] with a mapped
 *      user-facing message on failure.
 *   4. Once the cipher was registered, always remove the keyId from the share store
 *      again. Always release the provided [CipherProvider2] (if any).
 */
class ShareStoreJob(
    private val sessionParam: KeepShareManager,
    private val completion: CipherProvider2?,
    private val cipher: Cipher,
    private val onResult: ResultCallback,
    private val onError: ResultCallback,
) {
    suspend fun run() {
        try {
            this.sessionParam.mutex.withLock {
                // A fresh UUID per run keeps this registration from colliding with any keyId still
                // held in the share store.
                val keyId = UUID.randomUUID().toString()
                var registered = false
                try {
                    this.sessionParam.shareStore.createBarrierClockHandle(keyId, this.cipher)
                    // Set only after registration returns, so the finally removes the keyId only
                    // when it was actually added.
                    registered = true

                    val result = this.sessionParam.executeWithLock(
                        KeepSessionCoroutine(this.sessionParam, keyId, this.onError, null, 0)
                    )
                    // A result that is not a ShareInfo throws here and is reported as
                    // share_storage_failed.
                    val info = result as ShareInfo

                    this.onResult.invoke(ShareInfoResult(info.name, info.groupPubkey))

                    // A failure while reporting does not turn the stored share into an error
                    try {
                        this.sessionParam.reportResult()
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    // Only the three already-stored cases get specific messages; every other
                    // exception maps to the generic failure.
                    val userMessage = this.sessionParam.context.getString(
                        when (e) {
                            is KeepMobileException.KeyAlreadyStored -> io.privkey.keep.R.string.key_already_stored
                            is KeepMobileException.ShareAlreadyStored -> io.privkey.keep.R.string.share_already_stored
                            is KeepMobileException.GroupShareAlreadyStored -> io.privkey.keep.R.string.group_already_has_share
                            else -> io.privkey.keep.R.string.share_storage_failed
                        }
                    )

                    this.onResult.invoke(ErrorResult(userMessage))
                } finally {
                    if (registered) {
                        // Runs before withLock releases the mutex, so the next job never sees this
                        // keyId.
                        this.sessionParam.shareStore.remove(keyId)
                    }
                }
            }
        } finally {
            this.completion?.release()
        }
    }
}
