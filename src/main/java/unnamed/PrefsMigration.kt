package unnamed

import android.content.Context

/**
 * Rewrites the values of the encrypted prefs [name] that are still in the first format (no "v2:"
 * prefix, no associated data) in the current one, bound to their key names. The bookkeeping
 * entries are left as they are.
 */
fun migrateLegacyPrefs(context: Context, name: String, prefs: PrefsWrapper) {
    val legacy = prefs.prefs.all.filter { (key, value) ->
        value is String && value.isNotEmpty() && !value.startsWith("v2:") &&
            key != "__hmac_key__" && key != "__stranded_epoch__"
    }
    if (legacy.isEmpty()) return
    val editor = prefs.edit()
    for (key in legacy.keys) {
        editor.putString(key, prefs.getString(key, null))
    }
    editor.commit()
}
