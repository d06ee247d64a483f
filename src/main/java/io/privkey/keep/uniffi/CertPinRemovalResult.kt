package io.privkey.keep.uniffi

/**
 * Result of removing a host's certificate pin. `hostNowUnpinned` tells
 * whether the host is left without any pin.
 */
@OptIn(kotlin.ExperimentalStdlibApi::class)
data class CertPinRemovalResult (
    var `pinRemoved`: kotlin.Boolean, 
    var `hostNowUnpinned`: kotlin.Boolean
) {
    /**
     * Left empty so extension functions can be declared on CertPinRemovalResult itself.
     */
    companion object
}
