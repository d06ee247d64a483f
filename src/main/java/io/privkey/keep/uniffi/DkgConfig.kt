package io.privkey.keep.uniffi

/**
 * Full DKG configuration.
 */
@OptIn(kotlin.ExperimentalStdlibApi::class)
data class DkgConfig (
    var `groupName`: kotlin.String, 
    @get:JvmName("getThreshold_Mh2AYeg") var `threshold`: kotlin.UShort, 
    @get:JvmName("getParticipants_Mh2AYeg") var `participants`: kotlin.UShort, 
    @get:JvmName("getOurIndex_Mh2AYeg") var `ourIndex`: kotlin.UShort, 
    var `relays`: List<kotlin.String>, 
    var `roster`: List<DkgParticipant>
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(groupName: String, threshold: Short, participants: Short, ourIndex: Short, relays: List<String>, roster: List<DkgParticipant>, marker: Nothing?) :
        this(groupName, threshold.toUShort(), participants.toUShort(), ourIndex.toUShort(), relays, roster)

    /**
     * equals compares relays and roster element by element, in order, as List equality does.
     */
    companion object
}
