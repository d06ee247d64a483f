/*
 * checkRate looks up the caller's cache entry and returns false only when that entry is expired.
 * When there is neither an event kind nor a stored sign count, it deletes the entry and passes.
 * Otherwise it upserts a fresh entry stamped with wall-clock and elapsed-realtime times plus the
 * request value, and returns true. checkGateway runs an acknowledge action for the approval
 * service only when the gateway accepts the caller package.
 */
package unnamed

import android.os.SystemClock

class RateLimitCheck {
    suspend fun checkRate(repository: ExportRepository, callerPackage: String, eventKind: Long?, request: Request): Boolean {
        val existing = repository.cacheStore.findByPackage(callerPackage)
        if (existing != null && existing.isExpired()) {
            return false
        }

        // With nothing to record, any leftover row for the package is dropped and the call is
        // allowed.
        if (eventKind == null && existing?.signCount == null) {
            repository.cacheStore.deleteByPackage(callerPackage)
            return true
        }

        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val signCount = existing?.signCount
        val entry = CacheEntry(
            callerPackage = callerPackage,
            eventKind = eventKind,
            signCount = signCount,
            lastActivity = currentTimeMillis,
            lastElapsed = elapsedRealtime,
            oauthKey = request.value,
        )
        // The stored sign count carries over unchanged; only the kind, the timestamps and the key
        // are refreshed.
        repository.cacheStore.upsert(entry)
        return true
    }

    suspend fun checkGateway(gateway: BunkerGateway, callerPackage: String, approvalService: ApprovalService, comparison: ULong) {
        if (gateway.invoke(callerPackage)) {
            val acknowledge = AcknowledgeAlertsAction().also {
                it.owner = approvalService
                it.alertTimestamp = comparison.toLong()
            }
            ApprovalService.runAction(acknowledge)
        }
    }
}
