/*
 * Bundles a group public key with the list of generated shares.
 */
package io.privkey.keep.uniffi

data class FrostGenerationResult(
    var `groupPubkey`: kotlin.String, 
    var `shares`: kotlin.collections.List<GeneratedShareInfo>
) {
    companion object
}
