package io.privkey.keep.uniffi

/**
 * Read-only probe result for a share.
 */
sealed class ShareProbe {
    /**
     * Generated equals compares `data` by array reference, not byte content.
     */
    data class Loads(val `data`: kotlin.ByteArray) : ShareProbe() {
        companion object
    }
    
    object Lost  : ShareProbe()
    
    object Unknown  : ShareProbe()
    
    companion object
}
