package io.privkey.keep.uniffi

/**
 * Public API types
 */
data class DkgRound2Package(
    @get:JvmName("getSenderIndex_Mh2AYeg") var senderIndex: UShort,
    @get:JvmName("getRecipientIndex_Mh2AYeg") var recipientIndex: UShort,
    var packageBytes: ByteArray
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(senderIndex: Short, recipientIndex: Short, packageBytes: ByteArray, marker: Nothing?) :
        this(senderIndex.toUShort(), recipientIndex.toUShort(), packageBytes)

    /**
     * Empty companion lets callers add static-style extension functions to this type.
     */
    companion object
}
