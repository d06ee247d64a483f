/*
 * Models the four results of evaluating a NIP-55 request: approve without prompting, reject,
 * require UI at an auth level and risk, or error.
 */
package io.privkey.keep.uniffi

sealed class Nip55Outcome {
    object AutoApprove : Nip55Outcome()
    data class Reject(val reason: String, val retireCaller: Boolean) : Nip55Outcome() {
        companion object
    }
    data class RequireUi(val requiredAuth: SigningAuthLevel, val risk: SigningRiskAssessment) : Nip55Outcome() {
        companion object
    }
    data class Error(val message: String) : Nip55Outcome() {
        companion object
    }

    companion object
}
