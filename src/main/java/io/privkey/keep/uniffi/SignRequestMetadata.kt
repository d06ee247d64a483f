package io.privkey.keep.uniffi

/**
 * Every field is nullable, and spend defaults to null, so callers may omit it.
 */
data class SignRequestMetadata(
    var eventKind: UInt?,
    var contentPreview: String?,
    var amountSats: ULong?,
    var destination: String?,
    var spend: SpendSummary? = null
) {
    companion object
}
