package io.privkey.keep.uniffi

/**
 * version is an unsigned byte, so it can only hold 0 to 255.
 */
data class PolicyInfo (
    var `hasPolicy`: kotlin.Boolean, 
    var `version`: kotlin.UByte, 
    var `policyHash`: kotlin.String, 
    var `wardenPubkey`: kotlin.String, 
    var `rulesSummary`: kotlin.String, 
    var `createdAt`: kotlin.ULong
) {
    companion object
}
