package io.privkey.keep.uniffi

/**
 * score is a UInt, so it can never be negative.
 */
data class SigningRiskAssessment(
    var score: UInt,
    var factors: List<SigningRiskFactor>,
    var requiredAuth: SigningAuthLevel
) {
    companion object
}
