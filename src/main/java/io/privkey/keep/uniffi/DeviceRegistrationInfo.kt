package io.privkey.keep.uniffi

/**
 * Device registration info.
 */
@OptIn(kotlin.ExperimentalStdlibApi::class)
data class DeviceRegistrationInfo (
    var `signerPubkey`: kotlin.String, 
    var `walletName`: kotlin.String, 
    var `hmac`: kotlin.String?, 
    var `registeredAt`: kotlin.ULong, 
    var `deviceKind`: kotlin.String?, 
    var `fingerprintHex`: kotlin.String?, 
    var `firmwareVersion`: kotlin.String?
) {
    /**
     * equals and hashCode cover all seven fields, including the nullable ones.
     */
    companion object
}
