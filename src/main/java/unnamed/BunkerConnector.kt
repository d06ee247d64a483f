/*
 * Runs one of three suspend tasks, chosen by the constructor that built the instance. Each
 * constructor sets classId to 0, 1 or 2 and fills only the lateinit fields its branch reads.
 * Branch 0 fetches info on Dispatchers.IO and reports success or shows a toast. Branch 1 pages
 * audit entries into observable values. Branch 2 hands its fields to AuditActions.perform.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.SigningAuditLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BunkerConnector private constructor(
    private val classId: Byte,
    private val refresh: Boolean,
) {
    private lateinit var mobile: KeepMobile
    private lateinit var callback: ResultCallback
    private lateinit var context: Context
    private lateinit var failureMessage: String

    private lateinit var refreshing: MutableValue
    private lateinit var loadingMore: MutableValue
    private lateinit var entries: MutableValue
    private lateinit var source: AuditLogSource
    private lateinit var hasMore: MutableValue

    private lateinit var target: AuditTarget
    private lateinit var log: SigningAuditLog
    private lateinit var host: AuditHost

    /**
     * Sets classId 0; refresh goes to getInfo and, on success, to callback.filterConfig.
     */
    constructor(
        mobile: KeepMobile,
        refresh: Boolean,
        callback: ResultCallback,
        context: Context,
        failureMessage: String,
    ) : this(0, refresh) {
        this.mobile = mobile
        this.callback = callback
        this.context = context
        this.failureMessage = failureMessage
    }

    constructor(
        refresh: Boolean,
        refreshing: MutableValue,
        loadingMore: MutableValue,
        entries: MutableValue,
        source: AuditLogSource,
        hasMore: MutableValue,
    ) : this(1, refresh) {
        this.refreshing = refreshing
        this.loadingMore = loadingMore
        this.entries = entries
        this.source = source
        this.hasMore = hasMore
    }

    /**
     * Sets classId 2; refresh is forwarded unchanged to AuditActions.perform.
     */
    constructor(
        mobile: KeepMobile,
        target: AuditTarget,
        log: SigningAuditLog,
        host: AuditHost,
        source: AuditLogSource,
        refresh: Boolean,
    ) : this(2, refresh) {
        this.mobile = mobile
        this.target = target
        this.log = log
        this.host = host
        this.source = source
    }

    suspend fun CoroutineScope.invokeSuspend(): Any? {
        when (classId.toInt()) {
            0 -> {
                // runCatching keeps a failure of getInfo from propagating, so success and failure
                // are checked separately below.
                val result = runCatching {
                    withContext(Dispatchers.IO) { mobile.getInfo(refresh) }
                }
                if (result.isSuccess) {
                    callback.filterConfig(refresh)
                }
                if (result.exceptionOrNull() != null) {
                    Toast.makeText(context, failureMessage, 0).show()
                }
                return Unit
            }
            1 -> {
                // Refreshing starts over; otherwise the next page begins after the last loaded entry.
                var before = Long.MAX_VALUE
                if (refresh) {
                    refreshing.setValue(true)
                } else {
                    loadingMore.setValue(true)
                    // Example: if the last loaded entry has id 812, the request asks for entries
                    // before 812; with no entries, before stays Long.MAX_VALUE.
                    val last = (entries.getValue() as List<*>).lastOrNull() as AuditEntry?
                    if (last != null) {
                        before = last.id
                    }
                }
                try {
                    val page = withContext(Dispatchers.IO) { source.loadBefore(before) }
                    // A refresh replaces the list; a further page is appended after the existing
                    // entries.
                    entries.setValue(if (refresh) page else (entries.getValue() as List<*>) + page)
                    // Only a page of exactly 50 entries counts as possibly having more. A final
                    // page of exactly 50 still allows one more request, which may return nothing.
                    hasMore.setValue(page.size == 50)
                } finally {
                    // Both flags are cleared even when loading throws, so a failure never leaves
                    // either flag set.
                    refreshing.setValue(false)
                    loadingMore.setValue(false)
                }
                return Unit
            }
            else -> {
                return AuditActions.perform(mobile, target, log, host, source, refresh)
            }
        }
    }
}
