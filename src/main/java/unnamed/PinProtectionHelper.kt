package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * The PIN protection setting; pin_enabled in prefs. Holds the salted PIN hash, the failed tries
 * (5 before a lockout, each lockout twice as long as the one before) and the unlocked session,
 * as PinHelper, StateCheckCoroutine and TimerPollingCoroutine read them.
 */
class PinProtectionHelper(val context: Context, @JvmField val prefs: SharedPreferences) : ClockSource {

    fun isEnabled(): Boolean = prefs.getBoolean("pin_enabled", false) && prefs.getString("pin_hash", null) != null

    /** A PIN of one repeated digit or a run of consecutive digits is refused. */
    fun isPinRejected(pin: String): Boolean {
        if (pin.length < 2) return false
        val steps = (1 until pin.length).map { pin[it] - pin[it - 1] }.toSet()
        return steps == setOf(0) || steps == setOf(1) || steps == setOf(-1)
    }

    /**
     * Stores a new PIN of 4 to 16 digits that isPinRejected lets through, as PinHelper.submitNewPin
     * does: hashed under a new salt, tries and lockout cleared; false when refused or not saved.
     */
    @Synchronized
    fun setPin(pin: String): Boolean {
        if (pin.length !in 4..16 || !pin.all { it.isDigit() } || isPinRejected(pin)) return false
        val salt = Base64.encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
        val chars = fixedSize(pin)
        try {
            val saved = prefs.edit().putString("pin_hash", hashPin(salt, chars)).putString("pin_salt", salt)
                .putBoolean("pin_enabled", true).putInt("failed_attempts", 0).putInt("lockout_level", 0)
                .putLong("lockout_set_at_elapsed", 0L).putLong("lockout_wall_clock", 0L).putLong("lockout_duration", 0L)
                .commit()
            if (saved) onPinChanged()
            return saved
        } finally {
            chars.fill('\u0000')
        }
    }

    /** A new PIN was stored: the one who set it is unlocked. */
    @Synchronized
    fun onPinChanged() {
        startSession()
    }

    /** The device booted after the moment stored under these keys: its uptime is shorter than the wall time since. */
    private fun rebootedSince(realtimeKey: String, wallKey: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        return now < prefs.getLong(realtimeKey, 0L) || now < System.currentTimeMillis() - prefs.getLong(wallKey, 0L)
    }

    private fun startSession() {
        prefs.edit()
            .putLong("session_started_at_realtime", SystemClock.elapsedRealtime())
            .putLong("session_started_at_wall", System.currentTimeMillis())
            .commit()
    }

    @Synchronized
    fun verifyPin(pin: String): Boolean {
        val hash = prefs.getString("pin_hash", null) ?: return false
        val salt = prefs.getString("pin_salt", null) ?: return false
        val chars = fixedSize(pin)
        try {
            return MessageDigest.isEqual(hashPin(salt, chars).toByteArray(), hash.toByteArray())
        } finally {
            chars.fill('\u0000')
        }
    }

    /** Checks an entered PIN; a wrong one counts a try, the 5th starts a lockout. None is compared while locked. */
    @Synchronized
    override fun check(name: String): Boolean {
        if (isLocked()) return false
        if (verifyPin(name)) {
            prefs.edit().putInt("failed_attempts", 0).putInt("lockout_level", 0).commit()
            startSession()
            return true
        }
        val failed = attempts() + 1
        val editor = prefs.edit().putInt("failed_attempts", failed)
        if (failed >= MAX_ATTEMPTS) {
            val level = prefs.getInt("lockout_level", 0) + 1
            editor.putInt("lockout_level", level)
                .putLong("lockout_set_at_elapsed", SystemClock.elapsedRealtime())
                .putLong("lockout_wall_clock", System.currentTimeMillis())
                .putLong("lockout_duration", BASE_LOCKOUT_MS shl minOf(level - 1, 10))
        }
        editor.commit()
        return false
    }

    @Synchronized
    override fun isLocked(): Boolean = attempts() >= MAX_ATTEMPTS && elapsed() > 0L

    /** Failed tries; after a lockout has run out they start again from 0. */
    @Synchronized
    override fun attempts(): Int {
        val failed = prefs.getInt("failed_attempts", 0)
        if (failed >= MAX_ATTEMPTS && elapsed() <= 0L) {
            prefs.edit().putInt("failed_attempts", 0).commit()
            return 0
        }
        return failed
    }

    /** Time left of the lockout in ms; after a reboot it is measured on the wall clock. */
    @Synchronized
    override fun elapsed(): Long {
        val duration = prefs.getLong("lockout_duration", 0L)
        if (duration <= 0L) return 0L
        val setAt = prefs.getLong("lockout_set_at_elapsed", 0L)
        val now = SystemClock.elapsedRealtime()
        val passed = if (!rebootedSince("lockout_set_at_elapsed", "lockout_wall_clock")) now - setAt else System.currentTimeMillis() - prefs.getLong("lockout_wall_clock", 0L)
        return (duration - passed).coerceAtLeast(0L)
    }

    /** What a lockout ends with: the tries left. */
    override fun result(): Any = MAX_ATTEMPTS - attempts()

    /** Whether a lockout is running. */
    override fun isActive(): Boolean = isLocked()

    /** The unlocked session was started before the last reboot. */
    @Synchronized
    fun isStale(): Boolean = rebootedSince("session_started_at_realtime", "session_started_at_wall")

    /** A PIN is set and nobody has entered it in this session. */
    @Synchronized
    fun isPending(): Boolean = isEnabled() && (prefs.getLong("session_started_at_realtime", 0L) == 0L || isStale())

    companion object {
        const val MAX_ATTEMPTS = 5
        const val BASE_LOCKOUT_MS = 30_000L

        /** The PIN as PinHelper.submitNewPin hashes it: 16 characters, NUL after its digits. */
        private fun fixedSize(pin: String): CharArray = CharArray(16) { if (it < pin.length) pin[it] else '\u0000' }

        /** PBKDF2-SHA256 of the PIN under the Base64 salt, Base64 without line breaks. */
        @JvmStatic
        fun hashPin(salt: String, pin: CharArray): String {
            val spec = PBEKeySpec(pin, Base64.decode(salt, Base64.NO_WRAP), 100_000, 256)
            try {
                val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
                return Base64.encodeToString(hash, Base64.NO_WRAP)
            } finally {
                spec.clearPassword()
            }
        }
    }
}
