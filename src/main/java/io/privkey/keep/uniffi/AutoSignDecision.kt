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
        @get:JvmName("getHourlyCount") val hourlyCount: kotlin.UInt, 
        @get:JvmName("getDailyCount") val dailyCount: kotlin.UInt, 
        @get:JvmName("getRecentCount") val recentCount: kotlin.UInt, 
        @get:JvmName("getHourlyLimit") val hourlyLimit: kotlin.UInt, 
        @get:JvmName("getDailyLimit") val dailyLimit: kotlin.UInt
    ) : AutoSignDecision() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(hourlyCount: Int, dailyCount: Int, recentCount: Int, hourlyLimit: Int, dailyLimit: Int, marker: Nothing?) :
            this(hourlyCount.toUInt(), dailyCount.toUInt(), recentCount.toUInt(), hourlyLimit.toUInt(), dailyLimit.toUInt())

        companion object
    }
    
    object HourlyLimitExceeded : AutoSignDecision()
    
    object DailyLimitExceeded : AutoSignDecision()
    
    data class CoolingOff(
        @get:JvmName("getUntilMs") val untilMs: kotlin.ULong
    ) : AutoSignDecision() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(untilMs: Long, marker: Nothing?) :
            this(untilMs.toULong())

        companion object
    }
    
    object UnusualActivity : AutoSignDecision()
    
    /**
     * The limit-state record could not be read.
     */
    data class LimitStateUnreadable(
        @get:JvmName("getUntilMs") val untilMs: kotlin.ULong
    ) : AutoSignDecision() {
        // The form the Java converters call, with unsigned values in their signed carriers.
        constructor(untilMs: Long, marker: Nothing?) :
            this(untilMs.toULong())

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
