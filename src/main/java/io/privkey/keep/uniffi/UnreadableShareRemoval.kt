/*
 * Lists the outcomes of removing an unreadable share; only Removed carries data, flagging whether
 * the active pointer was cleared.
 */
package io.privkey.keep.uniffi

sealed class UnreadableShareRemoval {
    companion object

    object Absent : UnreadableShareRemoval()

    object Readable : UnreadableShareRemoval()

    object Recoverable : UnreadableShareRemoval()

    object RegistryUnavailable : UnreadableShareRemoval()

    data class Removed(
        val clearedActivePointer: Boolean
    ) : UnreadableShareRemoval() {
        companion object
    }

    object Unverified : UnreadableShareRemoval()
}
