/*
 * Pairs a request type with an optional event kind, which may be null.
 */
package io.privkey.keep.uniffi

data class Nip55DeclaredPermission (
    var requestType: Nip55RequestType, 
    var kind: kotlin.Int?
) {
    companion object
}
