package io.privkey.keep.uniffi

data class GeneratedShareInfo(
    var `shareIndex`: kotlin.UShort, 
    var `threshold`: kotlin.UShort, 
    var `totalShares`: kotlin.UShort, 
    var `groupPubkey`: kotlin.String, 
    var `exportData`: kotlin.String
) {
    /**
     * The empty companion lets extension functions be called on the type name.
     */
    companion object
}
