package io.privkey.keep.uniffi

import org.junit.Assert.assertEquals
import org.junit.Test

/** The bindings over the native core: they load with their own checks, and a key split into shares comes back whole. */
class KeepMobileTest {

    @Test
    fun bindingsLoadWithTheirChecksAndRecoverAKeyFromShares() {
        // Loads IntegrityCheckingUniffiLib: the contract version and every checksum must match.
        Keep_mobileKt.uniffiEnsureInitialized()
        val nsec = "nsec1vl029mgpspedva04g90vltkh6fvh240zqtv9k0t9af8935ke9laqsnlfe5"
        KeepMobile(KeepMobileBindingsTest.MemoryStorage()).use { keep ->
            val split = keep.frostSplit(nsec, 2, 3, "device", "")
            assertEquals("7e7e9c42a91bfef19fa929e5fda1b72e0ebc1a4c1141673e2794234d86addf4e", split.groupPubkey)
            assertEquals(3, split.shares.size)
            // Any two of the three shares give the key back.
            val two = listOf(split.shares[2].exportData, split.shares[0].exportData)
            assertEquals(nsec, Keep_mobileKt.recoverNsec(two, emptyList(), null))
        }
    }
}
