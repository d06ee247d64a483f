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
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(operation: Nip55RequestType, packageName: String, eventKind: unnamed.UInt?, hasSignedKindBefore: Boolean, appAgeMs: unnamed.ULong?, marker: Nothing?) :
        this(operation, packageName, eventKind?.value?.toUInt(), hasSignedKindBefore, appAgeMs?.value?.toULong())

    // The form Kotlin callers use, with a trailing marker argument.
    constructor(operation: Nip55RequestType, packageName: String, eventKind: UInt?, hasSignedKindBefore: Boolean, appAgeMs: ULong?, marker: Nothing?) :
        this(operation, packageName, eventKind, hasSignedKindBefore, appAgeMs)

    @JvmName("getEventKind_0hXNFcg")
    fun eventKindForJava(): unnamed.UInt? = eventKind?.let { unnamed.UInt.fromInt(it.toInt()) }

    @JvmName("getAppAgeMs_6VbMDqA")
    fun appAgeMsForJava(): unnamed.ULong? = appAgeMs?.let { unnamed.ULong.fromLong(it.toLong()) }

    companion object
}
