package io.privkey.keep.uniffi

/**
 * address is nullable, so callers must handle outputs that have no address.
 */
data class PsbtOutputInfo (
    var `index`: kotlin.UInt, 
    var `address`: kotlin.String?, 
    var `amountSats`: kotlin.ULong, 
    var `isChange`: kotlin.Boolean
) {
    companion object
}
