package io.privkey.keep.uniffi

/** HTTP authorization details carried on [BunkerApprovalRequest]. */
data class BunkerHttpAuthDetails (
    var url: kotlin.String?, 
    var method: kotlin.String?
)
{
    /**
     * Both fields are nullable; companion exists as a target for extensions.
     */
    companion object
}
