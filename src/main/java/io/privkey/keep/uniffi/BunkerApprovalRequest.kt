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
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(appPubkey: String, appName: String, method: String, eventKind: unnamed.UInt?, eventContent: String?, requestedPermissions: String?, httpAuth: BunkerHttpAuthDetails?, marker: Nothing?) :
        this(appPubkey, appName, method, eventKind?.value?.toUInt(), eventContent, requestedPermissions, httpAuth)

    @JvmName("getEventKind_0hXNFcg")
    fun eventKindForJava(): unnamed.UInt? = eventKind?.let { unnamed.UInt.fromInt(it.toInt()) }

    /**
     * Empty companion gives extensions a type-level receiver; each nullable field may be null.
     */
    companion object
}
