package unnamed

import android.content.SharedPreferences
import android.content.pm.PackageManager
import io.privkey.keep.uniffi.Nip55NonceStore

/**
 * What NIP-55 caller verification keeps: the core's nonce store, the verified callers' prefs and the
 * package manager the callers' signatures are read from.
 */
class CallerVerificationStore(
    val nonceStore: Nip55NonceStore,
    val prefs: SharedPreferences,
    val packageManager: PackageManager
)
