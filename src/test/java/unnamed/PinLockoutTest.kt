package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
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
        val salt = "AAECAwQFBgcICQoLDA0ODw=="
        prefs.edit().putString("pin_salt", salt).putString("pin_hash", PinProtectionHelper.hashPin(salt, "2580".toCharArray()))
            .putBoolean("pin_enabled", true).commit()
        val pins = PinProtectionHelper(context, prefs)
        assertEquals(Triple(false, false, 4), check(pins, "1111"))
        repeat(3) { check(pins, "1111") }
        assertEquals(Triple(false, true, 0), check(pins, "1111"))
        assertEquals(Triple(false, true, 0), check(pins, "2580"))
    }
}
