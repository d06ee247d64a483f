package unnamed

import android.content.SharedPreferences

/**
 * The auto-start setting; auto_start_enabled in prefs.
 */
class AutoStartHelper(val prefs: SharedPreferences)
