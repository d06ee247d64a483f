/*
 * Records a stored permission: its decision string, two creation timestamps, and an optional
 * expiry and duration.
 */
package io.privkey.keep.uniffi

data class Nip55StoredPermission (
    var decision: kotlin.String, 
    var expiresAt: kotlin.Long?, 
    var createdAt: kotlin.Long, 
    var createdAtElapsed: kotlin.Long, 
    var durationMs: kotlin.Long?
) {
    companion object {
        
    }
}
