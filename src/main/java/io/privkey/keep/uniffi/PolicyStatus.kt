/*
 * A policy is exactly one of three states: not configured, active with its info, or faulted.
 */
package io.privkey.keep.uniffi

sealed class PolicyStatus {
    object NotConfigured : PolicyStatus()
    data class Active(val `info`: PolicyInfo) : PolicyStatus() {
        companion object
    }
    data class Faulted(val `fault`: PolicyFault) : PolicyStatus() {
        companion object
    }

    companion object
}
