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
    @get:JvmName("getEpoch_s_VKNKU") var epoch: ULong, 
    /**
     * `true` when this profile was minted via the restore path
     */
    var restored: Boolean, 
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(deviceId: String, epoch: Long, restored: Boolean, marker: Nothing?) :
        this(deviceId, epoch.toULong(), restored)

    /**
     * Left empty so extensions can be declared on WardenGovernance.Companion.
     */
    companion object
}
