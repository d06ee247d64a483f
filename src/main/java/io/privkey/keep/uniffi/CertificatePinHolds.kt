package io.privkey.keep.uniffi

/**
 * Result of releasing the stale hold(s) for pinned hosts. `hosts` lists the
 * hosts that were considered, `released` the subset that actually had a hold
 * cleared, and `everyUnpinnedHost` tells whether every host is now clear.
 */
@OptIn(kotlin.ExperimentalStdlibApi::class)
data class CertificatePinHolds (
    var `hosts`: List<kotlin.String>, 
    var `everyUnpinnedHost`: kotlin.Boolean, 
    var `released`: List<kotlin.String>
) {
    /**
     * Because every property is a var, a copy held elsewhere can change under its owner.
     */
    companion object
}
