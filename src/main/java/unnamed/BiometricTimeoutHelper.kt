package unnamed

import android.content.SharedPreferences

/**
 * The biometric timeout setting; biometric_timeout in prefs.
 */
class BiometricTimeoutHelper(val prefs: SharedPreferences)
