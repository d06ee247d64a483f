/*
 * Holds one storage entry key paired with its MAC bytes.
 */
package io.privkey.keep.uniffi

data class StorageEntryMac(
    var entryKey: String,
    var mac: ByteArray
) {
    companion object
}
