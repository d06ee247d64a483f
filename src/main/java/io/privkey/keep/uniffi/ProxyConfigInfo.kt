package io.privkey.keep.uniffi

/**
 * port is a UShort, so its values always fall between 0 and 65535.
 */
data class ProxyConfigInfo (
    var `enabled`: kotlin.Boolean, 
    var `port`: kotlin.UShort
) {
    companion object
}
