package io.privkey.keep.uniffi

/**
 * eventKind and appAgeMs may be null; unsigned types keep both non-negative when present.
 */
data class SigningRequestContext(
    var operation: Nip55RequestType,
    var packageName: String,
    var eventKind: UInt?,
    var hasSignedKindBefore: Boolean,
    var appAgeMs: ULong?
) {
    companion object
}
