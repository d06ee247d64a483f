package io.privkey.keep.uniffi

/**
 * Device registration info.
 */
@OptIn(kotlin.ExperimentalStdlibApi::class)
data class DeviceRegistrationInfo (
    var `signerPubkey`: kotlin.String, 
    var `walletName`: kotlin.String, 
    var `hmac`: kotlin.String?, 
    @get:JvmName("getRegisteredAt_s_VKNKU") var `registeredAt`: kotlin.ULong, 
    var `deviceKind`: kotlin.String?, 
    var `fingerprintHex`: kotlin.String?, 
    var `firmwareVersion`: kotlin.String?
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(signerPubkey: String, walletName: String, hmac: String?, registeredAt: Long, deviceKind: String?, fingerprintHex: String?, firmwareVersion: String?, marker: Nothing?) :
        this(signerPubkey, walletName, hmac, registeredAt.toULong(), deviceKind, fingerprintHex, firmwareVersion)

    /**
     * equals and hashCode cover all seven fields, including the nullable ones.
     */
    companion object
}
