package io.privkey.keep.uniffi

/**
 * Info about a pending share.
 */
data class PendingShareInfo(
    var name: kotlin.String,
    var groupPubkey: kotlin.String,
    var vaultProtected: kotlin.Boolean
) {
    /**
     * The empty companion lets extension functions be declared on PendingShareInfo itself.
     */
    companion object
}
