/*
 * Holds the inputs for one NIP-55 request decision in a mutable data class, storing unsigned
 * fields as Kotlin ULong and UInt. The secondary constructor takes Java-friendly forms instead.
 * The trailing Nothing? marker can only be null and keeps that constructor's signature apart from
 * the primary one. It converts appAgeMs with toULong on its value and currentHour with Int.toUInt.
 * appAgeMsForJava turns appAgeMs back into the Java form.
 */
package io.privkey.keep.uniffi

/**
 * Snapshot of the facts needed to make a NIP-55 request decision.
 */
data class Nip55DecisionInputs (
    var packageName: kotlin.String, 
    var callerVerified: kotlin.Boolean, 
    var isLocked: kotlin.Boolean, 
    var requestType: Nip55RequestType, 
    var eventJson: kotlin.String, 
    var frontDoorWithinLimit: kotlin.Boolean, 
    var velocityCheck: Nip55VelocityCheck, 
    var relayWhitelist: List<kotlin.String>, 
    var relayWhitelistReadFailed: kotlin.Boolean, 
    var policySelection: SignPolicySelection, 
    var isOptedIn: kotlin.Boolean, 
    var optInRateCheck: AutoSignDecision?, 
    var hasSignedKindBefore: kotlin.Boolean, 
    var appAgeMs: kotlin.ULong?, 
    @get:JvmName("getCurrentHour_pVg5ArA") var currentHour: kotlin.UInt, 
    var appExpired: kotlin.Boolean?, 
    var permissionLookupOk: kotlin.Boolean, 
    var storedExactPermission: Nip55StoredPermission?, 
    var storedGenericPermission: Nip55StoredPermission?, 
    var nowElapsedMs: kotlin.Long, 
    var nowWallMs: kotlin.Long
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(packageName: String, callerVerified: Boolean, isLocked: Boolean, requestType: Nip55RequestType, eventJson: String, frontDoorWithinLimit: Boolean, velocityCheck: Nip55VelocityCheck, relayWhitelist: List<String>, relayWhitelistReadFailed: Boolean, policySelection: SignPolicySelection, isOptedIn: Boolean, optInRateCheck: AutoSignDecision?, hasSignedKindBefore: Boolean, appAgeMs: unnamed.ULong?, currentHour: Int, appExpired: Boolean?, permissionLookupOk: Boolean, storedExactPermission: Nip55StoredPermission?, storedGenericPermission: Nip55StoredPermission?, nowElapsedMs: Long, nowWallMs: Long, marker: Nothing?) :
        this(packageName, callerVerified, isLocked, requestType, eventJson, frontDoorWithinLimit, velocityCheck, relayWhitelist, relayWhitelistReadFailed, policySelection, isOptedIn, optInRateCheck, hasSignedKindBefore, appAgeMs?.value?.toULong(), currentHour.toUInt(), appExpired, permissionLookupOk, storedExactPermission, storedGenericPermission, nowElapsedMs, nowWallMs)

    /**
     * For Java callers, a null age stays null. Otherwise the ULong is reinterpreted as a Long
     * before unnamed.ULong.fromLong wraps it, so an age of 2^63 ms arrives as Long.MIN_VALUE.
     */
    @JvmName("getAppAgeMs_6VbMDqA")
    fun appAgeMsForJava(): unnamed.ULong? = appAgeMs?.let { unnamed.ULong.fromLong(it.toLong()) }

    /**
     * An empty companion lets extensions be declared on Nip55DecisionInputs.Companion.
     */
    companion object
}
