package io.privkey.keep.uniffi

/** Information about the current bunker configuration. */
data class BunkerConfigInfo (
    var enabled: kotlin.Boolean, 
    var authorizedClients: kotlin.collections.List<kotlin.String>, 
    var revision: kotlin.ULong? = null
)
{
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(enabled: kotlin.Boolean, authorizedClients: kotlin.collections.List<kotlin.String>, revision: unnamed.ULong?, marker: Nothing?) :
        this(enabled, authorizedClients, revision?.value?.toULong())

    @JvmName("getRevision_6VbMDqA")
    fun revisionForJava(): unnamed.ULong? = revision?.let { unnamed.ULong.fromLong(it.toLong()) }

    /**
     * Revision defaults to null, so construction may omit it entirely.
     */
    companion object
}
