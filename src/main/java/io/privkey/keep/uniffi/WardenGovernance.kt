package io.privkey.keep.uniffi

/**
 * Warden-governance profile metadata.
 */
data class WardenGovernance(
    /**
     * Device identifier of the minting warden
     */
    var deviceId: String, 
    /**
     * Epoch at which this profile was minted
     */
    var epoch: ULong, 
    /**
     * `true` when this profile was minted via the restore path
     */
    var restored: Boolean, 
) {
    /**
     * Left empty so extensions can be declared on WardenGovernance.Companion.
     */
    companion object
}
