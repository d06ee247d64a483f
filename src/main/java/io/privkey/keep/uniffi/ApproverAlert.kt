package io.privkey.keep.uniffi

/**
 * One alert from the background approver, numbered by `seq`.
 */
data class ApproverAlert(
    @get:JvmName("getSeq_s_VKNKU") var `seq`: kotlin.ULong,
    var `message`: kotlin.String
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(seq: Long, message: String, marker: Nothing?) :
        this(seq.toULong(), message)

    /**
     * Empty, but lets callers declare ApproverAlert.Companion extension functions.
     */
    companion object
}
