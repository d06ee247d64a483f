package io.privkey.keep.uniffi

/**
 * Why an auto-sign was allowed or declined.
 */
sealed class AutoSignDecision {
    
    /**
     * Only Allowed carries counts and limits. CoolingOff and LimitStateUnreadable carry untilMs,
     * and the other outcomes carry no data.
     */
    data class Allowed(
        val hourlyCount: kotlin.UInt, 
        val dailyCount: kotlin.UInt, 
        val recentCount: kotlin.UInt, 
        val hourlyLimit: kotlin.UInt, 
        val dailyLimit: kotlin.UInt
    ) : AutoSignDecision() {
        companion object
    }
    
    object HourlyLimitExceeded : AutoSignDecision()
    
    object DailyLimitExceeded : AutoSignDecision()
    
    data class CoolingOff(
        val untilMs: kotlin.ULong
    ) : AutoSignDecision() {
        companion object
    }
    
    object UnusualActivity : AutoSignDecision()
    
    /**
     * The limit-state record could not be read.
     */
    data class LimitStateUnreadable(
        val untilMs: kotlin.ULong
    ) : AutoSignDecision() {
        companion object
    }
    
    /**
     * Auto-sign could not be decided because storage is unavailable.
     */
    object StorageUnavailable : AutoSignDecision()
    
    /**
     * Sealed, so a when over every subclass needs no else branch.
     */
    companion object
}
