package io.privkey.keep.uniffi

/**
 * Hourly and daily usage counters together with their limits.
 */
data class UsageStats(
    /**
     * Requests counted in the current hour.
     */
    @get:JvmName("getHourlyCount_pVg5ArA") var hourlyCount: UInt,
    /**
     * Requests counted in the current day.
     */
    @get:JvmName("getDailyCount_pVg5ArA") var dailyCount: UInt,
    /**
     * Maximum number of requests allowed per hour.
     */
    @get:JvmName("getHourlyLimit_pVg5ArA") var hourlyLimit: UInt,
    /**
     * Maximum number of requests allowed per day.
     */
    @get:JvmName("getDailyLimit_pVg5ArA") var dailyLimit: UInt,
    var readable: Boolean,
) {
    // The form the Java converters call, with unsigned values in their signed carriers.
    constructor(hourlyCount: Int, dailyCount: Int, hourlyLimit: Int, dailyLimit: Int, readable: Boolean, marker: Nothing?) :
        this(hourlyCount.toUInt(), dailyCount.toUInt(), hourlyLimit.toUInt(), dailyLimit.toUInt(), readable)

    /**
     * Left empty so extension functions can be declared on UsageStats.Companion and called as
     * UsageStats.name().
     */
    companion object
}
