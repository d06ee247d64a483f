/*
 * Reports the share store as readable, readable except for the listed group keys, or unavailable.
 */
package io.privkey.keep.uniffi

sealed class ShareStoreStatus {
    object Readable : ShareStoreStatus()
    
    data class SomeUnreadable(val groupPubkeys: List<kotlin.String>) : ShareStoreStatus() {
        companion object
    }
    
    object Unavailable  : ShareStoreStatus()

    companion object
}
