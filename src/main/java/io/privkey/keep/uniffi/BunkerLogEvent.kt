package io.privkey.keep.uniffi

/** A logged bunker request entry. */
data class BunkerLogEvent (
    var app: kotlin.String, 
    var action: kotlin.String, 
    var success: kotlin.Boolean, 
    var detail: kotlin.String?
)
{
    /**
     * Detail is nullable; empty companion gives extension functions a type-level receiver.
     */
    companion object
}
