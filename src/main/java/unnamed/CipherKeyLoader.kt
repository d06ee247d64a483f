/*
 * Runs one key load at a time for one account by holding the shared mutex for the whole call. It
 * checks the current account, stores the cipher under a random id, reads the key and hands the
 * bytes, or null, to the first callback. Cleanup wipes the bytes and removes the stored cipher,
 * then the second callback learns whether a key was delivered.
 */
package unnamed

import javax.crypto.Cipher
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

private class CipherKeyLoader(
    private val env: KeepShareManager,
    private val config: AccountInfo,
    private val first: ResultCallback,
    private val second: ResultCallback,
) {
    suspend operator fun invoke(cipherArg: Cipher) {
        lateinit var mutex: Mutex
        mutex = env.mutex
        // Locking before the outer try means the outer finally unlocks only a lock this call
        // holds.
        mutex.lock()
        try {
            val keyId = UUID.randomUUID().toString()
            // Set once the cipher is stored under keyId and has to be removed again.
            var registered = false
            // Set once the first callback has been handed a result.
            var delivered = false
            var keyBytes: ByteArray? = null
            var ok = false
            try {
                val currentId = withContext(Dispatchers.IO) { env.currentAccountId() }
                // On a mismatch nothing is stored, and the finally still reports false.
                if (currentId != config.id) {
                    delivered = true
                    first(null)
                    return
                }
                env.keyStore.loadKey(keyId, cipherArg)
                registered = true
                keyBytes = withContext(Dispatchers.IO) { env.readKey(keyId, config) }
                if (keyBytes == null) {
                    env.scope.launch(Dispatchers.Main) { env.onKeyMissing() }
                }
                delivered = true
                first(keyBytes)
                // ok is set only after first returns, so a throwing callback leaves it false.
                ok = keyBytes != null
            } catch (e: Exception) {
                val resultStr = env.context.getString(R.string.error_load_key)
                env.showError(resultStr)
                // Skips a second delivery when the exception came from first itself.
                if (!delivered) {
                    first(null)
                }
            } finally {
                // Wipe the key material from memory.
                keyBytes?.fill(0)
                if (registered) {
                    env.keyStore.remove(keyId)
                }
                second(ok)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
