package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The PIN protection setting; pin_enabled in prefs.
 */
class PinProtectionHelper(val context: Context, val prefs: SharedPreferences)
