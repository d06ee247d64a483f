package io.privkey.keep.uniffi

/**
 * A single entry in the audit log
 */
data class AuditEntry (
    var `timestamp`: kotlin.Long, 
    var `eventType`: AuditEventType, 
    var `pubkey`: kotlin.String?, 
    var `success`: kotlin.Boolean, 
    var `details`: kotlin.String?, 
    var `prevHash`: kotlin.ByteArray, 
    var `hash`: kotlin.ByteArray
) {
    /**
     * Generated equals compares prevHash and hash arrays by identity, not contents.
     */
    companion object
}
