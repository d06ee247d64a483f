/*
 * Carries a NIP-55 request's result, optional event, error and id, plus a rejection flag.
 */
package io.privkey.keep.uniffi

data class Nip55Response (
    var result: kotlin.String, 
    var event: kotlin.String?, 
    var error: kotlin.String?, 
    var id: kotlin.String?, 
    var rejected: kotlin.Boolean
) {
    companion object {
        
    }
}
