/*
 * Drives the share import and export screens with native graphics. Import tests point the
 * image-file camera at a PNG of a QR code through a system property, type a name, press "Scan QR
 * code" and check the core's share list. Export tests first import a share into the core, enter a
 * passphrase twice and press Export; for a strong passphrase, the QR code drawn on screen is
 * decoded with ZXing and compared with the shown ncryptsec1 text. Two @After methods close the
 * screens and clear the camera property.
 */
package unnamed

import io.privkey.keep.closeScreens
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import camerax.standin.ImageFileCamera
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.await
import io.privkey.keep.clickText
import io.privkey.keep.show
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The import screen's scan on the stand-in camera, and the export screen with its QR code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class QrScreensTest {

    @After
    fun close() = closeScreens()
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp
    private val passphrase = "correct horse battery 9!"

    /**
     * Clearing the property keeps one test's picture from reaching the next test's camera.
     */
    @After
    fun noCamera() {
        System.clearProperty(ImageFileCamera.SETTING)
    }

    /** Points the stand-in camera at a PNG of the QR code of [text]. */
    private fun cameraSees(text: String) {
        val bitmap = BaseComponent.qrBitmap(text, 400)
        // ImageIO writes PNG from a BufferedImage, so the 400 by 400 code is copied pixel by pixel
        // into one.
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 400) for (x in 0 until 400) image.setRGB(x, y, bitmap.getPixel(x, y))
        // TemporaryFolder.newFile fails on an existing name, so this fixed name allows one call
        // per test.
        val file = tmp.newFile("code.png")
        ImageIO.write(image, "png", file)
        System.setProperty(ImageFileCamera.SETTING, file.path)
    }

    /** The text of the QR code the screen under [view] shows. */
    private fun shownCode(view: View): String {
        // Draws the whole view into a bitmap of its laid-out size for ZXing to read.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // decode throws when no code is found, which is why 562 wraps this in runCatching and
        // keeps waiting until the code is drawn.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
    }

    @Test
    fun aScannedShareIsImported() {
        cameraSees(ImportScreenTest.KSHARE)
        var done = false
        // The callback sets done once the screen finishes the import.
        val view = show { importShare(app) { done = true } }
        assertTrue(typeInto(view, "Name", "Laptop"))
        assertTrue(clickText(view, "Scan QR code"))
        assertTrue(await { done })
        assertEquals(listOf("Laptop"), app.keepMobile!!.listShares().map { it.name })
    }

    @Test
    fun aScannedCodeThatIsNoShareShowsTheMessage() {
        cameraSees("hello")
        val view = show { importShare(app) {} }
        assertTrue(typeInto(view, "Name", "Laptop"))
        assertTrue(clickText(view, "Scan QR code"))
        // Text that is not a share is refused on the screen and nothing reaches the core, as 550
        // checks.
        assertTrue(await { shownTexts(view).contains("This is not a share: it starts with kshare1.") })
        assertTrue(app.keepMobile!!.listShares().isEmpty())
    }

    @Test
    fun anExportShowsItsTextAndAQrCodeOfIt() {
        app.keepMobile!!.importShare(ImportScreenTest.KSHARE, "", "Laptop")
        val view = show { exportShare(app) }
        assertTrue(typeInto(view, "Passphrase", passphrase))
        assertTrue(typeInto(view, "Confirm passphrase", passphrase))
        assertTrue(clickText(view, "Export"))
        var secret: String? = null
        // The lambda keeps the first shown text that starts with ncryptsec1 in secret, for the QR
        // check below.
        assertTrue(await { shownTexts(view).firstOrNull { it.startsWith("ncryptsec1") }.also { secret = it } != null })
        assertTrue(await { runCatching { shownCode(view) }.getOrNull() == secret })
    }

    @Test
    fun aWeakPassphraseIsRefused() {
        app.keepMobile!!.importShare(ImportScreenTest.KSHARE, "", "Laptop")
        val view = show { exportShare(app) }
        // Eighteen characters of a repeated "abc" are refused as too weak.
        assertTrue(typeInto(view, "Passphrase", "abcabcabcabcabcabc"))
        assertTrue(typeInto(view, "Confirm passphrase", "abcabcabcabcabcabc"))
        assertTrue(clickText(view, "Export"))
        // Checked without await, right after Export is pressed.
        assertTrue(shownTexts(view).any { it.startsWith("This passphrase is too weak") })
    }
}
