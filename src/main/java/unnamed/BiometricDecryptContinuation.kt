/*
 * Runs a share sync for the keystore alias on the IO dispatcher, then records the alias and hands
 * a new cipher to the biometric decrypt step. Each failure kind gets its own error message.
 */
package unnamed

import android.security.keystore.KeyPermanentlyInvalidatedException
import io.privkey.keep.uniffi.KeepMobile
import javax.crypto.Cipher
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun biometricDecryptContinuation(
    bunkerUri: String,
    encryptedKeyBytes: KeyAliasState,
    keystoreAlias: String,
    createCipher: ValueSupplier,
    biometricDecryptContent: SuspendFunction2,
    onError: ResultCallback,
    invalidatedMessage: String,
    authFailedMessage: String,
    genericFailureMessage: String,
    keepClient: KeepMobile,
    onSuccess: MutableStateHolder,
    isLoading: MutableStateHolder,
    text: Callback3,
    title: String
) {
    try {
        Coroutines.withContext(DispatcherIo.INSTANCE, ShareSyncTask(keystoreAlias, keepClient, null, 24.toByte()))
    } catch (e: Exception) {
        // A failed sync stores the fallback value and skips the biometric step
        onSuccess.setValue(bunkerUri)
        return
    } finally {
        // This runs on both success and failure, so the loading flag is cleared before the
        // biometric step starts.
        isLoading.setValue(false)
    }
    encryptedKeyBytes.update(keystoreAlias)
    try {
        val cipher = createCipher.invoke() as Cipher
        biometricDecryptContent.invoke(cipher, CipherAction(text, encryptedKeyBytes, title, 1.toByte()))
    } catch (e: KeyPermanentlyInvalidatedException) {
        onError.invoke(invalidatedMessage)
    } catch (e: AuthException) {
        onError.invoke(authFailedMessage)
    } catch (e: CancellationException) {
        // Cancellation is rethrown ahead of the catch-all. Without that, a cancelled coroutine
        // would show the generic failure message instead of stopping.
        throw e
    } catch (e: Exception) {
        onError.invoke(genericFailureMessage)
    }
}
