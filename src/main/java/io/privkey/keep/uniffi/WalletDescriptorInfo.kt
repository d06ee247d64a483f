package io.privkey.keep.uniffi

/**
 * Group descriptor info.
 */
data class WalletDescriptorInfo(
    /**
     * Group public key hex
     */
    var groupPubkey: String, 
    /**
     * Canonical receive/spend descriptor
     */
    var externalDescriptor: String, 
    /**
     * Canonical change descriptor
     */
    var internalDescriptor: String, 
    /**
     * Bitcoin network name
     */
    var network: String, 
    /**
     * Unix timestamp of creation
     */
    var createdAt: ULong, 
    /**
     * Involved device registrations
     */
    var deviceRegistrations: List<DeviceRegistrationInfo>, 
    /**
     * Policy hash in hex form, if any.
     */
    var policyHashHex: String?, 
    /**
     * The descriptor's version.
     */
    var version: UInt, 
    /**
     * Hash of the previous descriptor in hex form, if any.
     */
    var previousDescriptorHashHex: String?, 
    /**
     * Policy JSON, if any.
     */
    var policyJson: String?, 
) {
    /**
     * Left empty so extensions can be declared on WalletDescriptorInfo.Companion. As a data class,
     * equals, hashCode and copy cover every constructor field, including deviceRegistrations and
     * the three nullable ones.
     */
    companion object
}
