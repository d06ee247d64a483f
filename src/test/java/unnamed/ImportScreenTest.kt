/*
 * Drives the import screen for its three kinds of input: a share text, an nsec and new seed words.
 * showImport composes the screen with a callback that counts completions. awaitDone waits for that
 * count to leave zero and then requires it to be exactly one. The share-text and seed-word cases
 * first enter something the screen must refuse, then the right input. Each case ends by reading
 * the names in the core's share list.
 */
package unnamed

import org.junit.After
import io.privkey.keep.closeScreens
import android.os.Looper
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.await
import io.privkey.keep.show
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The import screen over the app's core (the native stand-in). */
@RunWith(RobolectricTestRunner::class)
class ImportScreenTest {

    @After
    fun close() = closeScreens()

    companion object {
        /** Share 1 of 3 (threshold 2) of group 11…11, secret 9. */
        const val KSHARE = "kshare1zyg3zyg3zyg3zyg3zyg3zyg3zyg3zyg3zyg3zyg3zyg3zyg3zygsqqgqqgqqxqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqfhlcpg4"
    }

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp
    /**
     * Counts calls of the screen's completion callback.
     */
    private var done = 0

    private fun showImport(): android.view.View {
        return show { importShare(app) { done++ } }
    }

    /**
     * Requiring exactly one, not just more than zero, catches an import reported twice.
     */
    private fun awaitDone(): Boolean = await { done != 0 } && done == 1

    // Text that is no kshare is refused before the core sees it; a share text is stored.
    @Test
    fun aBadShareTextIsRefusedAndAShareTextIsStored() {
        val view = showImport()
        assertTrue(typeInto(view, "Name", "Laptop"))
        assertTrue(typeInto(view, "Share (kshare1…)", "kshare1-not-bech32"))
        assertTrue(clickText(view, "Import"))
        // The text starts with kshare1 but is not a valid share, and the check below finds no
        // share stored.
        assertTrue(shownTexts(view).contains("This is not a share: it starts with kshare1."))
        assertEquals(emptyList<Any>(), app.keepMobile!!.listShares())

        assertTrue(typeInto(view, "Share (kshare1…)", KSHARE))
        assertTrue(clickText(view, "Import"))
        assertTrue(awaitDone())
        assertEquals(listOf("Laptop"), app.keepMobile!!.listShares().map { it.name })
    }

    // An nsec typed is stored as a share of its own.
    @Test
    fun anNsecIsStored() {
        val view = showImport()
        assertTrue(clickText(view, "nsec"))
        assertTrue(typeInto(view, "nsec", "nsec1qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqrs2ewv44"))
        assertTrue(typeInto(view, "Name", "Key"))
        assertTrue(clickText(view, "Import"))
        assertTrue(awaitDone())
        assertEquals(listOf("Key"), app.keepMobile!!.listShares().map { it.name })
    }

    // New seed words are shown; typed back wrong they are refused, typed right the account is stored.
    @Test
    fun newSeedWordsConfirmedMakeAnAccount() {
        val view = showImport()
        assertTrue(clickText(view, "Seed words"))
        assertTrue(typeInto(view, "Name", "Seed"))
        assertTrue(clickText(view, "New seed words"))
        // The words appear asynchronously; the shown text with twelve space-separated words is
        // taken to be them.
        assertTrue(await { shownTexts(view).any { it.split(" ").size == 12 } })
        val words = shownTexts(view).first { it.split(" ").size == 12 }
        assertTrue(clickText(view, "I wrote them down"))
        // Reversed, the input has the same twelve words in another order, which must still be
        // refused.
        assertTrue(typeInto(view, "Seed words", words.split(" ").reversed().joinToString(" ")))
        assertTrue(clickText(view, "Import"))
        assertTrue(shownTexts(view).contains("These are not the words shown."))

        assertTrue(typeInto(view, "Seed words", words))
        assertTrue(clickText(view, "Import"))
        assertTrue(awaitDone())
        assertEquals(listOf("Seed"), app.keepMobile!!.listShares().map { it.name })
    }
}
