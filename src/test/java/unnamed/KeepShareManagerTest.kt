package unnamed

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.uniffi.ShareMetadataInfo
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** KeepShareManager over the share storage the app wires (KeepMobileApp's ShareManager). */
/** An idle bunker whose status is a fixed word; the key-generation tests use it too. */
internal class IdleBunker : BunkerGateway {
    override fun listShares(): List<ShareEntry> = emptyList()
    override fun start(share: ShareEntry) {}
    override fun reset(restart: Boolean) = true
    override fun runningState(): Pair<Boolean, Any?> = false to null
    override fun pause(): (Boolean) -> Unit = {}
    override fun currentStatus(): Any? = "idle"
}

@RunWith(RobolectricTestRunner::class)
class KeepShareManagerTest {

    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp
    private val reported = ArrayList<Any?>()
    private val manager = KeepShareManager(
        app.keepMobile!!, app.shareManager!!, CoroutineScope(Dispatchers.Unconfined), app, BiometricHelper(app),
        IdleBunker(), EventSink {}, ShareUnlock(app), ResultSink { reported.add(it) },
    )

    // A share in the app's storage is listed; deleting it drops it and reports the bunker status.
    @Test
    fun deletedShareLeavesTheListAndStatusIsReported() = runBlocking {
        val metadata = ShareMetadataInfo("main", 1.toUShort(), 2.toUShort(), 3.toUShort(), ByteArray(32) { 7 }, false)
        app.shareManager!!.storeShareByKey("07".repeat(32), byteArrayOf(1, 2, 3), metadata)
        assertEquals(listOf("main"), manager.fetchShares().getOrThrow().map { it.name })
        assertTrue(manager.hasShare("07".repeat(32)))

        manager.deleteShare("07".repeat(32))

        assertEquals(emptyList<ShareMetadataInfo>(), manager.fetchShares().getOrThrow())
        assertEquals(listOf<Any?>("idle"), reported)
    }

    // The probe's alias is the storage's request only while the block runs, even when it throws.
    @Test
    fun probeAliasIsDroppedWhenTheBlockFails() {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        var during: String? = null
        runCatching {
            manager.probeDecrypt(cipher) {
                during = app.shareManager!!.decryptUuid.get()
                error("read failed")
            }
        }
        assertTrue(during!!.startsWith("share-probe-"))
        assertNull(app.shareManager!!.decryptUuid.get())
    }

    // An import the core refuses hands its error to the callback instead of escaping the job.
    @Test
    fun failedImportReachesTheCallback() {
        val results = ArrayList<Any>()
        runBlocking {
            KeepShareManager(app.keepMobile!!, app.shareManager!!, this, app, BiometricHelper(app), IdleBunker(), EventSink {},
                ShareUnlock(app), ResultSink {}).storeShare("not a share".toByteArray(), "", "Laptop", Cipher.getInstance("AES/GCM/NoPadding")) { results.add(it) }
        }
        assertTrue(results.last() is Exception)
    }

    // The relay-config repair stops, reading nothing, once another account is active.
    @Test
    fun relayRepairStopsWhenTheActiveAccountChanged() = runBlocking {
        app.shareManager!!.setActiveShareKey("other")
        val job = RelayConfigRepairJob("07".repeat(32), manager, null)
        assertNull(job.invokeSuspend(Unit))
    }
}
