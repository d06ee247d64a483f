/*
 * A policy check either allows, or denies with a reason string.
 */
package io.privkey.keep.uniffi

sealed class PolicyDecision {
    object Allow : PolicyDecision()

    data class Deny(
        val reason: String,
    ) : PolicyDecision() {
        companion object
    }

    companion object
}
