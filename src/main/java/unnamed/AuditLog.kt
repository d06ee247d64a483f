/*
 * Keeps a hash-chained audit log in a Room database consistent with an anchor, the newest hash and
 * row count, saved in shared preferences, and caches one AuditResult per database. runLocked and
 * updateState take the shared mutex and read the state through loadState. Inside the same
 * transaction as their change they check needsAuditSync, then either reset everything or update
 * the cache, and finally re-anchor with storeAnchor. clearAudit deletes every row behind a pending
 * flag that loadState later resolves. getStatus walks the whole chain through verifyChain in pages
 * of 256 rows.
 */
package unnamed

import androidx.room.withTransaction
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.uniffi.Nip55AuditChainVerifier
import io.privkey.keep.uniffi.Nip55AuditEntry
import unnamed.Nip55Conversions.toChainStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.WeakHashMap

class AuditLog(private val database: Nip55Database) {
    val store: BunkerConfig = database.auditDao()

    /**
     * Under the shared lock, a key and kind pair is pending only when the result is trusted and
     * has a positive count for that pair; a result built by the loader on the IO dispatcher is not
     * put into the cache here.
     */
    suspend fun hasPending(key: String, kind: Int, loader: AuditResultLoader): Boolean {
        lock.withLock {
            val result = states[database]
                ?: withContext(Dispatchers.IO) { loader.load(this@AuditLog) }
            return result.trusted && (result.counts[key to kind] ?: 0) > 0
        }
    }

    suspend fun storeAnchor() {
        // An empty log is anchored as an empty hash with count 0; commit writes synchronously, so
        // the anchor is saved before callers release the lock.
        val hash = store.latestHash() ?: ""
        val count = store.count().toLong()
        val context = Nip55Database.appContext ?: return
        Nip55Database.prefs(context).edit()
            .putString("audit_anchor_hash", hash)
            .putLong("audit_anchor_count", count)
            .commit()
    }

    suspend fun updateState(cutoff: Long, prune: suspend (Long) -> Unit) {
        lock.withLock {
            val state = loadState()
            var reset = false
            database.withTransaction {
                // The check runs before prune, in the same transaction, so the anchor is compared
                // with the log as it stood before rows were removed.
                reset = needsAuditSync(state)
                prune(cutoff)
            }
            // A mismatch wipes all state and leaves an untrusted result; otherwise the cached
            // result is dropped, so the next reader rebuilds it from the pruned log.
            if (reset) {
                Nip55Database.resetAll()
            }
            if (reset) {
                states[database] = AuditResult(false)
            } else {
                states.remove(database)
            }
            // Re-anchoring on the pruned log makes the next needsAuditSync compare against the new
            // count and hash.
            storeAnchor()
        }
    }

    // True when the stored anchor no longer matches the log and the log cannot be reconciled with it.
    suspend fun needsAuditSync(state: AccountRequest): Boolean {
        val latestCount = store.count().toLong()
        val latestHash = store.latestHash() ?: ""
        val firstHash = store.firstHash()
        if (state.tampered) return true
        val anchor = state.anchor ?: return false
        // With an anchor of 10 rows ending in hash H, 7 rows still ending in H pass as pruned, and
        // 12 rows that end in another hash but still contain H pass as appended. 10 rows ending in
        // another hash cause a reset.
        return (latestHash != anchor.hash || latestCount != anchor.count) &&
            !matchesTail(anchor, latestCount, firstHash, latestHash, true) &&
            !matchesHead(anchor, latestCount, latestHash, true)
    }

    // Only older rows are gone: the newest row is still the anchored one, or, when allowEmpty,
    // every row was pruned.
    private fun matchesTail(anchor: AuditAnchor, count: Long, firstHash: String?, latestHash: String, allowEmpty: Boolean): Boolean {
        // An emptied log counts as pruned only when there is no first row either.
        if (count == 0L) return allowEmpty && firstHash == null
        return latestHash == anchor.hash && count < anchor.count
    }

    // Rows were added after the anchored newest row, which is still in the log; an anchor of the
    // empty log is extended by any rows when allowEmpty.
    private suspend fun matchesHead(anchor: AuditAnchor, count: Long, latestHash: String, allowEmpty: Boolean): Boolean {
        if (count <= anchor.count) return false
        if (anchor.count == 0L) return allowEmpty
        return latestHash != anchor.hash && store.hasHash(anchor.hash)
    }

    suspend fun loadState(): AccountRequest {
        val state = Nip55Database.currentState()
        if (!state.clearPending) return state
        // Rows still exist, so the clear did not take place; the flag is dropped and the state is
        // returned as read.
        if (store.count() != 0) {
            Nip55Database.appContext
                ?.let { Nip55Database.prefs(it).edit().putBoolean("audit_clear_pending", false).commit() }
            return state
        }
        // A pending clear finished: drop the stored anchor and read the state again.
        Nip55Database.clearState()
        val reloaded = Nip55Database.currentState()
        // The tampered flag from the first read is carried into the reloaded state, so clearing
        // the anchor cannot hide it.
        return if (state.tampered) {
            AccountRequest(reloaded.anchor, reloaded.anchorCorrupted, reloaded.clearPending, true)
        } else {
            reloaded
        }
    }

    suspend fun resetState() {
        lock.withLock {
            states[database] = AuditResult(false)
        }
    }

    suspend fun verifyAnchor(count: Long, hash: String) {
        lock.withLock {
            val latestHash = store.latestHash() ?: ""
            val latestCount = store.count()
            // The anchor is written only when the given count and hash equal the log's current
            // size and newest hash; otherwise nothing changes.
            if (latestCount.toLong() == count && latestHash == hash) {
                Nip55Database.appContext
                    ?.let { Nip55Database.prefs(it).edit().putString("audit_anchor_hash", hash).putLong("audit_anchor_count", count).commit() }
            }
        }
    }

    suspend fun runLocked(
        insert: (BunkerConfig) -> Nip55AuditLog,
        onInserted: ((Nip55AuditLog) -> Unit)? = null,
        condition: () -> Boolean = { true },
        appendToResult: Boolean = true,
    ): Boolean {
        lock.withLock {
            // A false condition returns false without touching the log or the anchor.
            if (!condition()) return false
            val state = loadState()
            var reset = false
            lateinit var row: Nip55AuditLog
            database.withTransaction {
                reset = needsAuditSync(state)
                row = insert(store)
                onInserted?.invoke(row)
            }
            if (reset) {
                Nip55Database.resetAll()
                states[database] = AuditResult(false)
            } else if (appendToResult) {
                // The new row is added only to a result that is already cached; with none cached,
                // nothing is recorded here.
                states[database]?.add(row)
            }
            storeAnchor()
            return true
        }
    }

    suspend fun clearAudit() {
        lock.withLock {
            // Flag the clear first so an interrupted clear is finished by loadState.
            Nip55Database.appContext
                ?.let { Nip55Database.prefs(it).edit().putBoolean("audit_clear_pending", true).commit() }
            database.withTransaction {
                store.deleteAll()
            }
            Nip55Database.clearState()
            states.remove(database)
        }
    }

    suspend fun verifyChain(key: ByteArray, onRow: (Nip55AuditLog) -> Unit): VerifyResult {
        // The row count is read once, and the walk must then see exactly that many rows.
        val rowCount = store.count().toLong()
        return Nip55AuditChainVerifier(key).use { verifier ->
            var count = 0L
            var row: Nip55AuditLog? = null
            var complete = true
            while (true) {
                val page = store.pageAfter(row?.auditId, 256)
                if (page.isEmpty()) break
                val previousId = row?.auditId
                // Ids must keep rising across and within pages.
                val ordered = (previousId == null || page.first().auditId > previousId) &&
                    page.zipWithNext().all { (first, second) -> first.auditId < second.auditId }
                count += page.size
                row = page.last()
                // Ids out of order, or more rows than were counted, stop the walk; row already
                // holds the last row of that page, whose id goes into ChainIncomplete.
                if (!ordered || count > rowCount) {
                    complete = false
                    break
                }
                val entries = page.map { r ->
                    Nip55AuditEntry(
                        r.auditId, r.timestamp, r.callerPackage, r.requestType, r.eventKind, r.decision,
                        r.wasAutomatic, r.requestId, r.previousHash, r.entryHash,
                    )
                }
                verifier.feed(entries)
                for (entry in page) {
                    onRow(entry)
                }
            }
            // With 300 rows, pages of 256 and 44 bring count to 300 and the verifier's final
            // status is used; 299 rows yield ChainIncomplete, and 301 rows stop the walk early.
            val status = if (complete && count == rowCount) {
                toChainStatus(verifier.finish(null))
            } else {
                ChainIncomplete(row?.auditId ?: 0L)
            }
            val lastId = row?.auditId ?: 0L
            val lastHash = row?.entryHash ?: ""
            val previousHash = row?.previousHash
            VerifyResult(status, count, lastId, lastHash, previousHash)
        }
    }

    suspend fun getStatus(key: ByteArray): Serializable {
        lock.withLock {
            val state = loadState()
            // A tampered state wipes all state and marks the result untrusted before the chain is
            // walked.
            if (state.tampered) {
                Nip55Database.resetAll()
                states[database] = AuditResult(false)
            }
            val chain = verifyChain(key) {}
            // The third value flags the anchor as unreliable when it is corrupted or the log was
            // tampered with.
            return Triple(chain, state.anchor, state.anchorCorrupted || state.tampered)
        }
    }

    private companion object {
        /**
         * One mutex in the companion serialises these operations across every AuditLog instance,
         * whatever database it wraps.
         */
        private val lock = Mutex()
        /**
         * Cached results are keyed weakly by database, so an entry lasts only while its database
         * is reachable.
         */
        private val states = WeakHashMap<Nip55Database, AuditResult>()
    }
}
