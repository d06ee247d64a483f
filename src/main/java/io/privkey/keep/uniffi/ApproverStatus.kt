package io.privkey.keep.uniffi

/**
 * All fields are var, so mutating a held instance changes its equals and hashCode results.
 */
data class ApproverStatus (
    var `paired`: kotlin.Boolean, 
    var `pairing`: kotlin.Boolean, 
    var `running`: kotlin.Boolean, 
    var `label`: kotlin.String?, 
    var `fingerprint`: kotlin.String?, 
    var `relays`: List<kotlin.String>, 
    var `lastError`: kotlin.String?, 
    var `epoch`: kotlin.ULong?, 
    var `allFrozen`: kotlin.Boolean, 
    var `frozenCredentials`: List<kotlin.String>, 
    var `silent`: kotlin.Boolean, 
    var `alerts`: List<ApproverAlert>, 
    var `alertsDropped`: kotlin.ULong
) {
    companion object
}
