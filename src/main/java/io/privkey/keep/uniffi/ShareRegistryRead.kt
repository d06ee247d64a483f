/*
 * Either lists readable share metadata with strings for unreadable entries, or marks the whole
 * registry unavailable.
 */
package io.privkey.keep.uniffi

/**
 * Non-mutating share registry snapshot.
 */
sealed class ShareRegistryRead {
    data class Readable(
        val `shares`: List<ShareMetadataInfo>,
        val `unreadable`: List<kotlin.String>
    ) : ShareRegistryRead() {
        companion object
    }
    
    object Unavailable  : ShareRegistryRead()
    
    companion object
}
