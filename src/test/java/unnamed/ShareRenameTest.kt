package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import io.privkey.keep.await
import io.privkey.keep.show
import io.privkey.keep.clickText
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Renaming a share on the home screen, over the app's core (the native stand-in). */
@RunWith(RobolectricTestRunner::class)
class ShareRenameTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() {
            TestKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    // An empty name is refused; a name typed renames the share in the core.
    @Test
    fun renameRefusesAnEmptyNameThenRenames() {
        app.keepMobile!!.importNsec(ByteArray(32).also { it[31] = 7 }, "Main")
        val view = show { home(app) {} }
        assertTrue(await { shownTexts(view).contains("Main") })

        assertTrue(clickText(view, "Rename"))
        assertTrue(typeInto(view, "Name", " "))
        assertTrue(clickText(view, "Save"))
        assertTrue(shownTexts(view).contains("Enter a name."))
        assertTrue(typeInto(view, "Name", "Phone"))
        assertTrue(clickText(view, "Save"))

        assertTrue(await { shownTexts(view).contains("Phone") })
        assertEquals(listOf("Phone"), app.keepMobile!!.listShares().map { it.name })
    }
}
