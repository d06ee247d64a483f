package unnamed

import android.content.Context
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

@RunWith(RobolectricTestRunner::class)
class PinLockoutTest {

    @Suppress("UNCHECKED_CAST")
    private fun check(lock: ClockSource, pin: String): Any? = runBlocking {
        withContext(Dispatchers.IO, StateCheckCoroutine(lock, pin, null, 2) as suspend CoroutineScope.() -> Any?)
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
}
