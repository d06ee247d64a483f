package io.privkey.keep.uniffi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The bindings over the native core: load with their checks, and shares kept through SecureStorage. */
class KeepMobileTest {

    /** A SecureStorage over maps, standing where the app keeps shares. */
    private class MapStorage : SecureStorage {
        val shares = LinkedHashMap<String, Pair<ByteArray, ShareMetadataInfo>>()
        var active: String? = null

        override fun storeShare(share: ByteArray, metadata: ShareMetadataInfo) = storeShareByKey("", share, metadata)
        override fun loadShare(): ByteArray = loadShareByKey("")
        override fun getShareMetadata(): ShareMetadataInfo? = shares[""]?.second
        override fun hasShare(): Boolean = shares.isNotEmpty()
        override fun deleteShare() = deleteShareByKey("")
        override fun storeShareByKey(key: String, share: ByteArray, metadata: ShareMetadataInfo) {
            shares[key] = share to metadata
        }
        override fun loadShareByKey(key: String): ByteArray = shares[key]?.first ?: throw KeepMobileException.StorageNotFound()
        override fun probeShareByKey(key: String): ShareProbe = shares[key]?.let { ShareProbe.Loads(it.first) } ?: ShareProbe.Lost
        override fun deleteShareByKey(key: String) {
            shares.remove(key)
        }
        override fun quarantineShareByKey(key: String) {}
        override fun restoreQuarantinedShare(key: String) {}
        override fun listAllShares(): List<ShareMetadataInfo> = shares.values.map { it.second }
        override fun listQuarantinedShareKeys(): List<String> = emptyList()
        override fun readShareRegistry(): ShareRegistryRead = ShareRegistryRead.Readable(listAllShares(), emptyList())
        override fun setActiveShareKey(key: String?) {
            active = key
        }
        override fun readActiveShareKey(): StorageRead = active?.let { StorageRead.Found(it) } ?: StorageRead.Absent
        override fun getActiveShareKey(): String? = active
    }

    @Test
    fun importedShareIsStoredAndListedThroughSecureStorage() {
        // Loads IntegrityCheckingUniffiLib: the contract version and every checksum must match.
        Keep_mobileKt.uniffiEnsureInitialized()
        val storage = MapStorage()
        KeepMobile(storage).use { keep ->
            val info = keep.importNsec("nsec1vl029mgpspedva04g90vltkh6fvh240zqtv9k0t9af8935ke9laqsnlfe5".toByteArray(), "main")
            val pubkey = "7e7e9c42a91bfef19fa929e5fda1b72e0ebc1a4c1141673e2794234d86addf4e"
            assertEquals(pubkey, info.groupPubkey)
            assertEquals(pubkey, storage.active)
            assertTrue(storage.shares.containsKey(pubkey))
            assertEquals(listOf("main"), keep.listShares().map { it.name })
            assertTrue(keep.hasShare())
        }
    }

    @Test
    fun malformedShareComesBackAsInvalidShare() {
        KeepMobile(MapStorage()).use { keep ->
            try {
                keep.importShare("kshare1notashare", "", "x")
                fail("imported a malformed share")
            } catch (e: KeepMobileException.InvalidShare) {
                assertTrue(e.msg.isNotEmpty())
            }
        }
    }
}
