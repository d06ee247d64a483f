package unnamed

import org.junit.After
import io.privkey.keep.closeScreens
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.await
import io.privkey.keep.clickText
import io.privkey.keep.show
import io.privkey.keep.shownTexts
import io.privkey.keep.typeInto
import io.privkey.keep.uniffi.DescriptorProposal
import io.privkey.keep.uniffi.RecoveryTierConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wallet descriptors screen over the app's core; the stand-in reaches no other share holder. */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {

    @After
    fun close() = closeScreens()

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    // The group has no descriptor yet; a key announced reaches the core, which finds no other share
    // holder to announce it to.
    @Test
    fun announcedKeyReportsNoPeer() {
        val view = show { walletScreen(app) }
        assertTrue(await { shownTexts(view).contains("No descriptors") })
        assertTrue(typeInto(view, "Extended public key", "xpub6CUGRUonZSQ4TWtTMmzXdrXDtypWKiKrhko4egpiMZbpiaQL2jkwSB1icqYh2cfDfVxdx4df189oLKnC5fSwqPfgyP3hooxujYzAu3fDVmz"))
        assertTrue(typeInto(view, "Fingerprint", "0a1b2c3d"))
        assertTrue(clickText(view, "Import"))
        assertTrue(await { shownTexts(view).contains("No other share holder could be reached.") })
    }

    // A proposal the core hands to the registered callbacks is listed; approving it reaches the
    // core, which finds no other share holder, and rejecting it cancels the session and drops it.
    @Test
    fun proposalIsApprovedThenRejected() {
        app.descriptorCallbacks.onContributionNeeded(DescriptorProposal("session-1", "bitcoin", listOf(RecoveryTierConfig(2u, 12u))))
        val view = show { walletScreen(app) }
        assertTrue(await { shownTexts(view).contains("Wallet proposal") })
        assertTrue(shownTexts(view).contains("1 tier"))
        assertTrue(clickText(view, "Approve"))
        assertTrue(await { shownTexts(view).contains("No other share holder could be reached.") })
        assertTrue(clickText(view, "Reject"))
        assertTrue(await { !shownTexts(view).contains("Wallet proposal") })
        assertFalse(shownTexts(view).contains("No other share holder could be reached."))
    }
}
