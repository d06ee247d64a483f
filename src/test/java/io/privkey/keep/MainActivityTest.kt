package io.privkey.keep

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BiometricStatus
import unnamed.CipherProvider2
import unnamed.MainScreen
import unnamed.ResultCallback
import unnamed.SuspendFunction2

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun keyStore() = TestKeyStore.install()
    }

    @Test
    fun theMainScreenOpensOnTheHomeScreenWithTheStoredShares() {
        val app = RuntimeEnvironment.getApplication() as KeepMobileApp
        val mobile = app.keepMobile!!
        mobile.importNsec(ByteArray(32).also { it[31] = 7 }, "Test")
        val suspendFn = SuspendFunction2 { _, _ -> Unit }
        val fn3: (Any?, Any?, Any?) -> Any? = { _, _, _ -> Unit }
        val callback = ResultCallback { Unit }
        val provider = CipherProvider2 { Unit }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MainScreen(
                mobile, app.shareManager!!, app.signPolicyStore!!, app.autoStartSetting!!, app.foregroundServiceSetting!!,
                app.pinProtection!!, app.biometricTimeout!!, app.relayAuthWhitelist!!, "software", activity,
                suspendFn, suspendFn, fn3, BiometricStatus.NOT_AVAILABLE, fn3, callback, callback, callback, provider,
                callback, suspendFn, provider, callback, provider, suspendFn, suspendFn, provider, suspendFn,
                provider, provider, provider, false, provider, fn3, suspendFn, suspendFn, suspendFn, suspendFn,
            )
        }
        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("Your shares"))
        assertTrue(texts.toString(), texts.contains("Test (1/1)"))
    }
}
