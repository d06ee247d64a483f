package io.privkey.keep.uniffi

/**
 * Fields are vars and data-class equality tracks them, so mutating one breaks use as a hash key.
 */
data class Nip55Request (
    var requestType: Nip55RequestType, 
    var content: kotlin.String, 
    var pubkey: kotlin.String?, 
    var returnType: kotlin.String, 
    var compressionType: kotlin.String, 
    var callbackUrl: kotlin.String?, 
    var id: kotlin.String?, 
    var currentUser: kotlin.String?, 
    var permissions: kotlin.String?, 
    var kind: kotlin.UInt?, 
    var scope: kotlin.String?
) {
    companion object {
        
    }
}
