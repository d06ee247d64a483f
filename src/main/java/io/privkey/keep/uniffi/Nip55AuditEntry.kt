/*
 * Holds one NIP-55 audit record: caller, request type, optional event kind, decision, whether it
 * was automatic, and previous-entry and entry hashes.
 */
package io.privkey.keep.uniffi

data class Nip55AuditEntry(
    var id: kotlin.Long,
    var timestamp: kotlin.Long,
    var caller: kotlin.String,
    var requestType: kotlin.String,
    var eventKind: kotlin.Int?,
    var decision: kotlin.String,
    var wasAutomatic: kotlin.Boolean,
    var requestId: kotlin.String?,
    var previousHash: kotlin.String?,
    var entryHash: kotlin.String
) {
    companion object
}
