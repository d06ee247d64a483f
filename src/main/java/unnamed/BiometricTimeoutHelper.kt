package unnamed

import android.content.SharedPreferences
import android.os.SystemClock

/**
 * The biometric timeout setting; biometric_timeout in prefs, one of timeoutOptions (ms).
 */
class BiometricTimeoutHelper(@JvmField val prefs: SharedPreferences) {
    @Volatile
    private var lastAuthRealtime = 0L

    fun getTimeout(): Long = prefs.getLong("biometric_timeout", 0L)

    /**
     * Whether a biometric prompt is due: always with timeout 0, else when the timeout has passed
     * since the last prompt, which this one then replaces.
     */
    @Synchronized
    fun auth(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val timeout = getTimeout()
        if (timeout != 0L && lastAuthRealtime != 0L && now - lastAuthRealtime in 0 until timeout) return false
        lastAuthRealtime = now
        return true
    }

    companion object {
        @JvmField
        val timeoutOptions = longArrayOf(0L, 60_000L, 300_000L, 600_000L)
    }
}
