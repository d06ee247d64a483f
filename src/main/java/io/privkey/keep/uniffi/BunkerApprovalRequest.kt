package io.privkey.keep.uniffi

/** Details about a bunker request awaiting approval. */
data class BunkerApprovalRequest (
    var appPubkey: kotlin.String, 
    var appName: kotlin.String, 
    var method: kotlin.String, 
    var eventKind: kotlin.UInt?, 
    var eventContent: kotlin.String?, 
    var requestedPermissions: kotlin.String?, 
    var httpAuth: BunkerHttpAuthDetails?
)
{
    /**
     * Empty companion gives extensions a type-level receiver; each nullable field may be null.
     */
    companion object
}
