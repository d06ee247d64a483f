package io.privkey.keep.uniffi

/**
 * One field of an approval request, as the approver sees it.
 */
data class ApprovalField(
    var `label`: kotlin.String,
    var `value`: kotlin.String,
    var `byAgent`: kotlin.Boolean,
    @get:JvmName("getChars_pVg5ArA") var `chars`: kotlin.UInt,
    @get:JvmName("getRemoved_pVg5ArA") var `removed`: kotlin.UInt,
    var `truncated`: kotlin.Boolean
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(label: String, value: String, byAgent: Boolean, chars: Int, removed: Int, truncated: Boolean, marker: Nothing?) :
        this(label, value, byAgent, chars.toUInt(), removed.toUInt(), truncated)

    /**
     * Declared empty so extension functions can be attached to ApprovalField.Companion.
     */
    companion object
}
