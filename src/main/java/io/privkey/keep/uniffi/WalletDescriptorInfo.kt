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
    @get:JvmName("getCreatedAt_s_VKNKU") var createdAt: ULong, 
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
    @get:JvmName("getVersion_pVg5ArA") var version: UInt, 
    /**
     * Hash of the previous descriptor in hex form, if any.
     */
    var previousDescriptorHashHex: String?, 
    /**
     * Policy JSON, if any.
     */
    var policyJson: String?, 
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(groupPubkey: String, externalDescriptor: String, internalDescriptor: String, network: String, createdAt: Long, deviceRegistrations: List<DeviceRegistrationInfo>, policyHashHex: String?, version: Int, previousDescriptorHashHex: String?, policyJson: String?, marker: Nothing?) :
        this(groupPubkey, externalDescriptor, internalDescriptor, network, createdAt.toULong(), deviceRegistrations, policyHashHex, version.toUInt(), previousDescriptorHashHex, policyJson)

    /**
     * Left empty so extensions can be declared on WalletDescriptorInfo.Companion. As a data class,
     * equals, hashCode and copy cover every constructor field, including deviceRegistrations and
     * the three nullable ones.
     */
    companion object
}
