/*
 * Holds a policy's state as mutable fields. The unsigned version and creation time get mangled JVM
 * getter names, and the signed-carrier constructor reinterprets their bits, so a Byte of -1
 * becomes version 255.
 */
package io.privkey.keep.uniffi

data class PolicyInfo (
    var `hasPolicy`: kotlin.Boolean, 
    @get:JvmName("getVersion_w2LRezQ") var `version`: kotlin.UByte, 
    var `policyHash`: kotlin.String, 
    var `wardenPubkey`: kotlin.String, 
    var `rulesSummary`: kotlin.String, 
    @get:JvmName("getCreatedAt_s_VKNKU") var `createdAt`: kotlin.ULong
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(hasPolicy: Boolean, version: Byte, policyHash: String, wardenPubkey: String, rulesSummary: String, createdAt: Long, marker: Nothing?) :
        this(hasPolicy, version.toUByte(), policyHash, wardenPubkey, rulesSummary, createdAt.toULong())

    companion object
}
