package io.privkey.keep.uniffi

/**
 * port is a UShort, so its values always fall between 0 and 65535.
 */
data class ProxyConfigInfo (
    var `enabled`: kotlin.Boolean, 
    @get:JvmName("getPort_Mh2AYeg") var `port`: kotlin.UShort
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(enabled: Boolean, port: Short, marker: Nothing?) :
        this(enabled, port.toUShort())

    companion object
}
