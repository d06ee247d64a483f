package io.privkey.keep.uniffi

/**
 * score is a UInt, so it can never be negative.
 */
data class SigningRiskAssessment(
    @get:JvmName("getScore_pVg5ArA") var score: UInt,
    var factors: List<SigningRiskFactor>,
    var requiredAuth: SigningAuthLevel
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(score: Int, factors: List<SigningRiskFactor>, requiredAuth: SigningAuthLevel, marker: Nothing?) :
        this(score.toUInt(), factors, requiredAuth)

    companion object
}
