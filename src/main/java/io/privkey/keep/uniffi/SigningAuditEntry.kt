/*
 * Records one signing decision for the audit trail, storing the event kind unsigned and converting
 * it through unnamed.UInt at the Java boundary.
 */
package io.privkey.keep.uniffi

/**
 * Generated equals and hashCode treat prevHash and hash as array references, so two entries with
 * equal bytes in separate arrays are not equal.
 */
data class SigningAuditEntry(
    var timestamp: Long,
    var requestType: SigningRequestType,
    var decision: SigningDecision,
    var wasAutomatic: Boolean,
    var caller: String,
    var callerName: String?,
    var eventKind: UInt?,
    var reason: String?,
    var prevHash: ByteArray,
    var hash: ByteArray
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(timestamp: Long, requestType: SigningRequestType, decision: SigningDecision, wasAutomatic: Boolean, caller: String, callerName: String?, eventKind: unnamed.UInt?, reason: String?, prevHash: ByteArray, hash: ByteArray, marker: Nothing?) :
        this(timestamp, requestType, decision, wasAutomatic, caller, callerName, eventKind?.value?.toUInt(), reason, prevHash, hash)

    /**
     * Null stays null; larger kinds wrap negative, so 4294967295u reaches fromInt as -1.
     */
    @JvmName("getEventKind_0hXNFcg")
    fun eventKindForJava(): unnamed.UInt? = eventKind?.let { unnamed.UInt.fromInt(it.toInt()) }

    companion object
}
