package unnamed

import android.content.SharedPreferences

/**
 * The NIP-55 auto-signing settings.
 */
class AutoSigningStore(val prefs: SharedPreferences)
