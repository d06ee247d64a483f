package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lock check (tries left out of 5), also over the PIN store, and the countdown that ends a lockout. */
@RunWith(RobolectricTestRunner::class)
class LockCountdownTest {

    /** A lock whose time left drops by 1 s each time it is read, and that takes "1234". */
    private class Lock(var left: Long, val tries: Int) : ClockSource {
        override fun check(name: String) = name == "1234"
        override fun isLocked() = tries >= 5
        override fun attempts() = tries
        override fun elapsed(): Long = left.also { left = maxOf(0L, left - 1000L) }
        override fun result(): Any = "unlocked"
        override fun isActive() = left > 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun check(lock: ClockSource, pin: String): Any? = runBlocking {
        withContext(Dispatchers.IO, StateCheckCoroutine(lock, pin, null, 2) as suspend CoroutineScope.() -> Any?)
    }

    @Test
    fun wrongPinReportsTriesLeftAndLock() {
        assertEquals(Triple(false, false, 2), check(Lock(0, 3), "0000"))
        assertEquals(Triple(false, true, 0), check(Lock(0, 5), "0000"))
        // A right PIN reports neither lock nor tries.
        assertEquals(Triple(true, false, 0), check(Lock(0, 5), "1234"))
    }

    @Test
    fun fiveWrongPinsLockEvenTheRightOneOut() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("pin_test", Context.MODE_PRIVATE)
        val pins = PinProtectionHelper(context, prefs)
        assertTrue(pins.setPin("2580"))
        assertEquals(Triple(true, false, 0), check(pins, "2580"))
        assertEquals(Triple(false, false, 4), check(pins, "1111"))
        repeat(3) { check(pins, "1111") }
        assertEquals(Triple(false, true, 0), check(pins, "1111"))
        assertEquals(Triple(false, true, 0), check(pins, "2580"))
    }

    // A session begun an hour ago, before a reboot whose uptime has since passed its start, needs the PIN again.
    @Test
    fun sessionFromBeforeARebootNeedsThePin() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("pin_reboot_test", Context.MODE_PRIVATE)
        val pins = PinProtectionHelper(context, prefs)
        assertTrue(pins.setPin("2580"))
        prefs.edit().putLong("session_started_at_realtime", 1L)
            .putLong("session_started_at_wall", System.currentTimeMillis() - 3_600_000L).commit()
        assertTrue(pins.isPending())
    }

    @Test
    fun countdownEndsTheLockout() = runBlocking {
        val active = mutableStateOf<Any?>(true)
        val left = mutableStateOf<Any?>(null)
        val remaining = mutableStateOf<Any?>(3)
        val result = mutableStateOf<Any?>(null)
        TimerPollingCoroutine(Lock(2000L, 5), active, left, remaining, result).run()
        assertEquals(false, active.value)
        assertEquals(0L, left.value)
        assertEquals(null, remaining.value)
        assertEquals("unlocked", result.value)
    }
}
