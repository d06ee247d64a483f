/*
 * Models a storage read: value absent, found as a string, or storage unavailable.
 */
package io.privkey.keep.uniffi

sealed class StorageRead {
    companion object

    object Absent : StorageRead()

    data class Found(
        val value: String
    ) : StorageRead() {
        companion object
    }

    object Unavailable : StorageRead()
}
