/*
 * A velocity check either allows, or blocks with a reason and a millisecond window.
 */
package io.privkey.keep.uniffi

sealed class Nip55VelocityResult {
    object Allowed : Nip55VelocityResult()

    data class Blocked(
        val reason: String,
        val windowMs: Long,
    ) : Nip55VelocityResult() {
        companion object
    }

    companion object
}
