package io.privkey.keep.uniffi

/**
 * Proposal for a new wallet descriptor during collaborative setup.
 */
@OptIn(kotlin.ExperimentalStdlibApi::class)
data class DescriptorProposal (
    var `sessionId`: kotlin.String, 
    var `network`: kotlin.String, 
    var `tiers`: List<RecoveryTierConfig>
) {
    /**
     * Empty, so extension functions can be declared on DescriptorProposal itself.
     */
    companion object
}
