package io.privkey.keep.uniffi

/**
 * Sealed, so a when over updates is exhaustive; adding a variant breaks every such when lacking an
 * else branch.
 */
sealed class DkgProgressUpdate {
    data class Started(val `runId`: kotlin.ULong) : DkgProgressUpdate() {
        companion object
    }

    /**
     * Connecting and Finalizing carry no data, so one shared instance serves every run.
     */
    object Connecting : DkgProgressUpdate()

    data class Round1(val `received`: kotlin.UShort, val `total`: kotlin.UShort) : DkgProgressUpdate() {
        companion object
    }

    data class Round2(val `received`: kotlin.UShort, val `total`: kotlin.UShort) : DkgProgressUpdate() {
        companion object
    }

    object Finalizing : DkgProgressUpdate()

    data class Confirming(val `confirmed`: kotlin.UShort, val `total`: kotlin.UShort) : DkgProgressUpdate() {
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
