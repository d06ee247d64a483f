/*
 * Robolectric test that drives MainActivity from a fresh start with one share imported and no
 * biometric hardware. The onboarding screen shows first, its Continue opens the home screen, and
 * the onboarding flag is saved. The Compose screen is read and clicked through ScreenTexts'
 * shownTexts, clickText and await.
 */
package io.privkey.keep

import android.hardware.biometrics.BiometricManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun aFreshStartShowsTheOnboardingAndItsContinueOpensTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication() as KeepMobileApp
        app.keepMobile!!.importNsec(ByteArray(32).also { it[31] = 7 }, "Test")
        // A device without a biometric: the app opens without the biometric unlock.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The failure message is the full list of shown texts, so a failing run prints what was on
        // screen.
        assertTrue(shownTexts(root).toString(), shownTexts(root).contains("Choose the default signing policy"))
        assertTrue(clickText(root, "Continue"))
        // The home screen lists the shares it read off the main thread.
        await { shownTexts(root).contains("Test") }
        val home = shownTexts(root)
        assertTrue(home.toString(), home.containsAll(listOf("Shares", "Test", "1 of 1", "Relays", "Security")))
        // Continue persists onboarding_completed as true in the onboarding preferences.
        assertTrue(app.onboardingState!!.prefs.getBoolean("onboarding_completed", false))
        assertFalse(home.contains("Choose the default signing policy"))
    }
}
