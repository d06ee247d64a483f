package io.privkey.keep.uniffi

/**
 * Public API types
 */
data class DkgRound2Package(
    var senderIndex: UShort,
    var recipientIndex: UShort,
    var packageBytes: ByteArray
) {
    /**
     * Empty companion lets callers add static-style extension functions to this type.
     */
    companion object
}
