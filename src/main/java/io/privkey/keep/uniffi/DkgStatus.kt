/*
 * Tracks the progress of a Dkg run as four fixed stages, or a failure holding its reason.
 */
package io.privkey.keep.uniffi

sealed class DkgStatus {
    object NotStarted : DkgStatus()
    object Round1 : DkgStatus()
    object Round2 : DkgStatus()
    object Complete : DkgStatus()
    data class Failed(val reason: kotlin.String) : DkgStatus() {
        companion object
    }

    companion object
}
