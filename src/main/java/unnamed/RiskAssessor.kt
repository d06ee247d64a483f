/*
 * assessRisk gathers signals for one signing request and passes them to the native
 * assessSigningRisk, then maps its score, factors and required auth level into app types. A
 * per-caller rate window, kept under a lock, yields an elapsed-clock cutoff that is used to count
 * recent signs in the signing log. The policy decides first-kind status, and the cache store
 * supplies the time since the caller's last activity. Every lateinit field must be set before the
 * first call.
 */
package unnamed

import io.privkey.keep.uniffi.Nip55RequestType
import io.privkey.keep.uniffi.SigningAuthLevel
import io.privkey.keep.uniffi.SigningRequestContext
import io.privkey.keep.uniffi.SigningRiskFactor
import io.privkey.keep.uniffi.assessSigningRisk

class RiskAssessor {
    lateinit var databaseHolder: BunkerConfig
    lateinit var cacheStore: CipherServiceHolder
    lateinit var clock: CipherProvider2
    lateinit var elapsedClock: CipherProvider2
    lateinit var policy: TypedSuspendLambda
    lateinit var riskThreshold: CipherProvider2
    /**
     * Holds per-package window starts shared across calls, guarded by lock and kept near 500
     * entries.
     */
    private val rateCache = HashMap<String, RateEntry>()
    private val lock = Any()

    suspend fun assessRisk(
        callerPackage: String,
        eventKind: Int?,
        requestType: Nip55RequestType
    ): RiskAssessment {
        val db = databaseHolder.database

        val rateWindowEnd = synchronized(lock) {
            val currentTimeMs = clock.get()
            var entry = rateCache[callerPackage]
            // A new window starts when none exists or when the wall-clock time since its start is
            // negative or over 120 s; for example, start 1_000_000 and now 1_125_000 give 125_000,
            // so the window resets.
            if (entry == null || currentTimeMs - entry.windowStart !in 0L..120_000L) {
                val elapsedNow = elapsedClock.get()
                entry = RateEntry(currentTimeMs, elapsedNow)
                rateCache[callerPackage] = entry
            }

            // Evict the oldest caller once more than 500 are tracked
            if (rateCache.size > 500) {
                val oldest = rateCache.minByOrNull { it.value.windowStart }?.key
                // Only one entry is removed per call, and never the current caller's, so the map
                // can stay slightly above 500.
                if (oldest != null && oldest != callerPackage) {
                    rateCache.remove(oldest)
                }
            }

            // Elapsed-clock time one minute before now, never below zero
            maxOf(0L, currentTimeMs - entry.windowStart + (entry.elapsedAtStart - 60_000L))
        }
        // Example: a window started at wall 1_000_000 and elapsed 500_000, with now at 1_030_000,
        // gives a cutoff of 470_000.
        val recentCount = db.signingLogDao().countRecentSigns(callerPackage, rateWindowEnd)

        val isFirstKind = if (eventKind != null) {
            policy.isFirstKind(callerPackage, eventKind)
        } else {
            true
        }

        val secondsSinceLastSign = getElapsedSinceLast(callerPackage)

        val context = SigningRequestContext(
            requestType,
            callerPackage,
            eventKind?.takeIf { it >= 0 }?.toUInt(),
            isFirstKind,
            secondsSinceLastSign?.toULong(),
            null,
        )

        val assessment = assessSigningRisk(context, recentCount.toUInt(), riskThreshold.get().toInt().toUInt())

        return RiskAssessment(
            score = assessment.score,
            factors = assessment.factors.map { factor ->
                when (factor) {
                    SigningRiskFactor.SENSITIVE_EVENT_KIND -> RiskFactor.SENSITIVE_EVENT_KIND
                    SigningRiskFactor.SENSITIVE_OPERATION -> RiskFactor.SENSITIVE_OPERATION
                    SigningRiskFactor.UNUSUAL_TIME -> RiskFactor.UNUSUAL_TIME
                    SigningRiskFactor.HIGH_FREQUENCY -> RiskFactor.HIGH_FREQUENCY
                    SigningRiskFactor.NEW_APP -> RiskFactor.NEW_APP
                    SigningRiskFactor.UNKNOWN_AGE -> RiskFactor.UNKNOWN_AGE
                    SigningRiskFactor.FIRST_KIND -> RiskFactor.FIRST_KIND
                }
            },
            requiredAuth = when (assessment.requiredAuth) {
                SigningAuthLevel.NONE -> AuthLevel.NONE
                SigningAuthLevel.PIN -> AuthLevel.PIN
                SigningAuthLevel.BIOMETRIC -> AuthLevel.BIOMETRIC
                SigningAuthLevel.EXPLICIT -> AuthLevel.EXPLICIT
            },
        )
    }

    private suspend fun getElapsedSinceLast(callerPackage: String): Long? {
        val entry = cacheStore.findByPackage(callerPackage) ?: return null
        val currentTimeMs = clock.get()

        // A stored expiry that has passed takes precedence, so the result is the time since expiry
        // rather than since last activity.
        if (entry.expiresAt > 0L && currentTimeMs > entry.expiresAt) {
            return currentTimeMs - entry.expiresAt
        }

        val elapsedNow = elapsedClock.get()
        val elapsed = elapsedNow - entry.lastElapsed

        // Negative differences clamp to zero.
        return if (elapsed >= 0L) elapsed else 0L
    }

}
