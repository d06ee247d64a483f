package io.privkey.keep.uniffi

/** Outcome of a bunker approval request. */
data class BunkerApprovalResult (
    var approved: kotlin.Boolean, 
    var remember: BunkerRememberDuration
)
{
    /**
     * Extensions on BunkerApprovalResult.Companion can be called as BunkerApprovalResult.fn()
     * through this.
     */
    companion object
}
