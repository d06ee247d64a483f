/*
 * Models three nonce outcomes. Valid carries a package name, while Invalid and Expired are
 * singletons.
 */
package io.privkey.keep.uniffi

sealed class Nip55NonceResult {
    
    data class Valid(
        val `packageName`: kotlin.String
        ) : Nip55NonceResult() {
        
        
        companion object
    }
    
    object Invalid : Nip55NonceResult()
    
    object Expired : Nip55NonceResult()
    
    
    companion object
}
