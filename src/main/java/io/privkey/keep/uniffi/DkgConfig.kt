package io.privkey.keep.uniffi

/**
 * Full DKG configuration.
 */
@OptIn(kotlin.ExperimentalStdlibApi::class)
data class DkgConfig (
    var `groupName`: kotlin.String, 
    var `threshold`: kotlin.UShort, 
    var `participants`: kotlin.UShort, 
    var `ourIndex`: kotlin.UShort, 
    var `relays`: List<kotlin.String>, 
    var `roster`: List<DkgParticipant>
) {
    /**
     * equals compares relays and roster element by element, in order, as List equality does.
     */
    companion object
}
