package unnamed

import android.content.Context
import io.privkey.keep.uniffi.SignPolicySelectionStorage
import io.privkey.keep.uniffi.StorageRead

/**
 * The sign-policy selections the core keeps, in the encrypted prefs "keep_sign_policy". As with the
 * rate limiter's storage, a failure is a plain result, never a throw.
 */
class PolicyStore(context: Context) : SignPolicySelectionStorage {
    val prefs: PrefsWrapper = EncryptedPrefsFactory.createEncryptedPrefs(context, "keep_sign_policy")

    override fun save(key: String, value: String): Boolean =
        runCatching { prefs.edit().putString(key, value).commit() }.getOrDefault(false)

    override fun load(key: String): StorageRead =
        runCatching {
            when (val read = prefs.read(key)) {
                is PairingSuccess -> StorageRead.Found(read.value as String)
                PairingAbsent.INSTANCE -> StorageRead.Absent
                else -> StorageRead.Unavailable
            }
        }.getOrDefault(StorageRead.Unavailable)

    override fun remove(key: String): Boolean =
        runCatching { prefs.edit().remove(key).commit() }.getOrDefault(false)
}
