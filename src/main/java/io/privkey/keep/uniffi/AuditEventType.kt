package io.privkey.keep.uniffi

/**
 * Kind of an audit log entry, numbered from 1 on the wire. The first commit names none of its
 * constants, so none are listed yet; reading any value fails as an invalid enum value.
 */
enum class AuditEventType {
    ;

    companion object
}
