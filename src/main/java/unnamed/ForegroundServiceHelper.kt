package unnamed

import android.content.SharedPreferences

/**
 * Whether the app keeps itself alive with a foreground service.
 */
class ForegroundServiceHelper(val prefs: SharedPreferences) {
    fun isEnabled(): Boolean = prefs.getBoolean("foreground_service_enabled", false)
}
