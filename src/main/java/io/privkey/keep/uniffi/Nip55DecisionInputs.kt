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
    var currentHour: kotlin.UInt, 
    var appExpired: kotlin.Boolean?, 
    var permissionLookupOk: kotlin.Boolean, 
    var storedExactPermission: Nip55StoredPermission?, 
    var storedGenericPermission: Nip55StoredPermission?, 
    var nowElapsedMs: kotlin.Long, 
    var nowWallMs: kotlin.Long
) {
    /**
     * Kept even though empty, so extensions on Companion can be declared. Every field is a var,
     * and equals and hashCode cover them all, so changing a field alters the hash of an instance
     * already stored in a hashed collection.
     */
    companion object
}
