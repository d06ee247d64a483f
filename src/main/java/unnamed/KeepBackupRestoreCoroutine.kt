/*
 * Builds a backup for one share and publishes its bytes, then passes a dated file name to
 * onBackupReady.launch. First the share id is registered in sharedSecrets, its cipher is stored
 * and a CipherProvider is cached under the same key. Those entries are removed in finally, so none
 * of them outlives the call, whether it succeeds or fails. Any failure is reported through the
 * same lastBackupData holder as an ErrorHolder, not thrown to the caller.
 */
package unnamed

import android.content.Context
import android.os.Handler
import io.privkey.keep.uniffi.KeepMobile
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher

class KeepBackupRestoreCoroutine(
    private val sharedSecrets: DialogState,
    private val shareId: String,
    private val cryptoOps: ShareManager,
    private val sharePassword: Cipher,
    private val shares: List<String>,
    private val onBackupReady: ResultHolder,
    private val errorPrefix: String,
    private val authContext: Counter2,
    private val maxAttempts: Int,
    private val retryCallback: (Any?) -> Any?,
    private val attemptCounter: ConcurrentHashMap.KeySetView<String, Boolean>,
    private val eventDispatched: AtomicBoolean,
    private val mainHandler: Handler,
    private val fragmentActivity: Context,
    private val keyAlias: String,
    private val foregroundAuthProvider: String,
    private val onAuthRequired: CipherAction,
    private val keepMobile: KeepMobile,
    private val groupPubKey: String,
    private val lastBackupData: vl2,
) {
    suspend operator fun invoke(): Any? {
        val cache = cryptoOps.cipherProviders
        try {
            sharedSecrets.add(shareId)
            // The cipher is stored in DECRYPT mode for 600,000 ms, which is ten minutes, with
            // shares.W() attached; withShare below looks it up by the same shareId.
            cryptoOps.storeCipher(
                alias = shareId,
                cipher = sharePassword,
                mode = CipherMode.DECRYPT,
                ttlMs = 600_000L,
                shareHex = shares.W(),
            )
            // maxAttempts becomes the provider's failureCount; every other field is passed
            // straight from the constructor.
            cache.put(
                shareId,
                CipherProvider(
                    authContext = authContext,
                    failureCount = maxAttempts,
                    retryCallback = retryCallback,
                    attemptCounter = attemptCounter,
                    eventDispatched = eventDispatched,
                    mainHandler = mainHandler,
                    fragmentActivity = fragmentActivity,
                    keyAlias = keyAlias,
                    foregroundAuthProvider = foregroundAuthProvider,
                    onAuthRequired = onAuthRequired,
                )
            )

            // createBackup runs inside withShare, which supplies the handle for shareId; whatever
            // it returns becomes fileData.
            val fileData = if0.b0(fw0.L) {
                cryptoOps.withShare(shareId) { handle ->
                    keepMobile.createBackup(handle, groupPubKey)
                }
            }
            // The bytes are set before launch is called, so the data is already in place when the
            // file name is handed on.
            lastBackupData.setValue(ByteDataHolder().apply { data = fileData })

            // BASIC_ISO_DATE gives eight digits (year, month, day) with no separators, so the name
            // reads keep-backup- followed by those digits and .kbak.
            val dateString = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
            onBackupReady.launch("keep-backup-$dateString.kbak")
        } catch (e: Exception) {
            lastBackupData.setValue(
                ErrorHolder(errorPrefix)
            )
        } finally {
            // This runs on success and failure alike, so the stored cipher, the cached provider
            // and the share id never stay behind.
            cryptoOps.release(shareId)
            cache.remove(shareId)
            sharedSecrets.remove(shareId)
        }
        return Unit
    }
}
