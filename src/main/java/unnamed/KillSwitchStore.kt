package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The kill switch as the app stored it before the core held it: kill_switch_enabled, and
 * migrated_to_core once that value has moved into the core.
 */
class KillSwitchStore(val context: Context, val name: String, val prefs: SharedPreferences) {

    /** The stored kill switch, or null when none was stored. */
    fun readState(): Boolean? =
        if (prefs.contains("kill_switch_enabled")) prefs.getBoolean("kill_switch_enabled", false) else null

    /** Sets the marker and drops the old value in one commit; returns the commit's result. */
    fun markMigrated(): Boolean =
        prefs.edit().putBoolean("migrated_to_core", true).remove("kill_switch_enabled").commit()
}

/**
 * Moves a stored kill switch into the core, then marks the migration done. With no stored value
 * only the marker is written.
 */
fun applyKillSwitchMigration(state: Boolean?, setKillSwitch: (Boolean) -> Unit, markMigrated: () -> Boolean) {
    if (state != null) {
        setKillSwitch(state)
    }
    markMigrated()
}
