package io.privkey.keep.uniffi

/**
 * Sealed, so a when over updates is exhaustive; adding a variant breaks every such when lacking an
 * else branch.
 */
sealed class DkgProgressUpdate {
    data class Started(@get:JvmName("getRunId_s_VKNKU") val `runId`: kotlin.ULong) : DkgProgressUpdate() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(runId: Long, marker: Nothing?) :
            this(runId.toULong())

        companion object
    }

    /**
     * Connecting and Finalizing carry no data, so one shared instance serves every run.
     */
    object Connecting : DkgProgressUpdate()

    data class Round1(@get:JvmName("getReceived_Mh2AYeg") val `received`: kotlin.UShort, @get:JvmName("getTotal_Mh2AYeg") val `total`: kotlin.UShort) : DkgProgressUpdate() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(received: Short, total: Short, marker: Nothing?) :
            this(received.toUShort(), total.toUShort())

        companion object
    }

    data class Round2(@get:JvmName("getReceived_Mh2AYeg") val `received`: kotlin.UShort, @get:JvmName("getTotal_Mh2AYeg") val `total`: kotlin.UShort) : DkgProgressUpdate() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(received: Short, total: Short, marker: Nothing?) :
            this(received.toUShort(), total.toUShort())

        companion object
    }

    object Finalizing : DkgProgressUpdate()

    data class Confirming(@get:JvmName("getConfirmed_Mh2AYeg") val `confirmed`: kotlin.UShort, @get:JvmName("getTotal_Mh2AYeg") val `total`: kotlin.UShort) : DkgProgressUpdate() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(confirmed: Short, total: Short, marker: Nothing?) :
            this(confirmed.toUShort(), total.toUShort())

        companion object
    }

    data class Complete(val `groupPubkey`: kotlin.String) : DkgProgressUpdate() {
        companion object
    }

    data class Failed(val `reason`: kotlin.String) : DkgProgressUpdate() {
        companion object
    }

    companion object
}
