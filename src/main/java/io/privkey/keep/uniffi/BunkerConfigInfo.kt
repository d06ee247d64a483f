package io.privkey.keep.uniffi

/** Information about the current bunker configuration. */
data class BunkerConfigInfo (
    var enabled: kotlin.Boolean, 
    var authorizedClients: kotlin.collections.List<kotlin.String>, 
    var revision: kotlin.ULong? = null
)
{
    /**
     * Revision defaults to null, so construction may omit it entirely.
     */
    companion object
}
