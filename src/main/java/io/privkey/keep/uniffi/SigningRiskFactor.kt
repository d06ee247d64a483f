/*
 * Names seven signing risk factors as plain enum constants, without data.
 */
package io.privkey.keep.uniffi

enum class SigningRiskFactor {
    SENSITIVE_EVENT_KIND,
    SENSITIVE_OPERATION,
    UNUSUAL_TIME,
    HIGH_FREQUENCY,
    NEW_APP,
    UNKNOWN_AGE,
    FIRST_KIND;

    companion object
}
