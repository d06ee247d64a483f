package io.privkey.keep.uniffi

/**
 * Hourly and daily usage counters together with their limits.
 */
data class UsageStats(
    /**
     * Requests counted in the current hour.
     */
    var hourlyCount: UInt,
    /**
     * Requests counted in the current day.
     */
    var dailyCount: UInt,
    /**
     * Maximum number of requests allowed per hour.
     */
    var hourlyLimit: UInt,
    /**
     * Maximum number of requests allowed per day.
     */
    var dailyLimit: UInt,
    var readable: Boolean,
) {
    /**
     * Left empty so extension functions can be declared on UsageStats.Companion and called as
     * UsageStats.name().
     */
    companion object
}
