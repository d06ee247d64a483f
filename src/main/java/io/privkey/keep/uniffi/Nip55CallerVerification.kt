/*
 * Models the NIP-55 caller verification outcomes: verified, first use needing approval, or a
 * mismatch; each carries signature strings.
 */
package io.privkey.keep.uniffi

sealed class Nip55CallerVerification {
    data class Verified(val signature: String) : Nip55CallerVerification() {
        companion object
    }
    data class FirstUseRequiresApproval(val signature: String) : Nip55CallerVerification() {
        companion object
    }
    data class SignatureMismatch(
        val expected: String,
        val actual: String
    ) : Nip55CallerVerification() {
        companion object
    }
    /**
     * Carries no data, so this case is a single object.
     */
    object NotInstalled : Nip55CallerVerification()

    companion object
}
