/*
 * Runs a NIP-46 bunker as an Android foreground service and shares its state process-wide through
 * the companion. onStartCommand launches runBunker on an IO scope, but only when no start job is
 * active. runBunker reads the core and its bunker relays, then startBunker replaces any running
 * BunkerHandler with a new one, either directly or through a loopback proxy port. Status, URL and
 * last error go to the companion's StateFlows. onDestroy stops the handler, rejects every waiting
 * approval, resets those flows and releases awaitStopped.
 */
package io.privkey.keep.nip46

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.uniffi.BunkerApprovalResult
import io.privkey.keep.uniffi.BunkerHandler
import io.privkey.keep.uniffi.BunkerRememberDuration
import io.privkey.keep.uniffi.BunkerStatus
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.Nip46BunkerRateLimiter
import io.privkey.keep.uniffi.NostrConnectInfo

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AccountManager
import unnamed.BunkerCallbackImpl
import unnamed.ConnectOutcome
import unnamed.LogLevel
import unnamed.PendingApproval

/**
 * Foreground service running the NIP-46 bunker: a [BunkerHandler] started with a
 * [BunkerCallbackImpl] on the configured bunker relays. Status, URL and last error are published
 * through the companion's flows; pending approvals and rate limiters are process-wide.
 */
class BunkerService : Service() {

    /**
     * Uses a supervisor job, so a failing child does not cancel the others. The scope is cancelled
     * in onDestroy.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** Clients that connected to this running bunker, lower-case hex pubkeys. */
    @JvmField val connectedClients: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Clients the bunker config lists as authorized, lower-case hex pubkeys. */
    @JvmField val trustedClients: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Approval notification id per request id. */
    @JvmField val notificationIds = ConcurrentHashMap<String, Int>()
    /**
     * Read from the application in onCreate. It stays null when the application is not a
     * KeepMobileApp.
     */
    @JvmField var accountManager: AccountManager? = null

    /**
     * Set only after a handler started successfully, and cleared by stopHandler. approveConnection
     * compares against it to refuse a handler that has since been replaced.
     */
    @Volatile var handler: BunkerHandler? = null
        private set
    /** True from a restart by the system (null intent) until the bunker has been started again. */
    @Volatile var isRespawning = false
        private set

    /**
     * Ids start one above NOTIFICATION_ID, so the first approval gets 4601, then 4602, and so on,
     * clear of the foreground notification's 4600.
     */
    private val nextNotificationId = AtomicInteger(NOTIFICATION_ID + 1)
    /**
     * Counted down once, at the end of onDestroy. awaitStopped waits on it for up to
     * STOP_TIMEOUT_MS.
     */
    private val stoppedLatch = CountDownLatch(1)
    private var startJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        accountManager = (application as? KeepMobileApp)?.accountManager
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.about_item_3_title), NotificationManager.IMPORTANCE_LOW)
        )
        manager.createNotificationChannel(
            NotificationChannel(APPROVAL_CHANNEL_ID, getString(R.string.channel_name_approvals), NotificationManager.IMPORTANCE_HIGH).apply {
                description = getString(R.string.channel_description_approvals)
            }
        )
        // Called in onCreate because start() uses startForegroundService, which requires the
        // service to enter the foreground promptly.
        startForeground(NOTIFICATION_ID, buildNotification())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent means the system recreated this sticky service. The flag is cleared by
        // startBunker's finally block or by fail.
        if (intent == null) isRespawning = true
        // A start command that arrives while a start is still running launches nothing. Once that
        // start has finished, the next command starts the bunker again.
        if (startJob?.isActive != true) {
            startJob = scope.launch { runBunker() }
        }
        // Asks the system to recreate the service after it is killed; the recreated service then
        // receives a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancels a start in progress before the handler is stopped and waiting approvals are
        // rejected.
        startJob?.cancel()
        stopHandler()
        // Waiting requests are answered now instead of at their timeout.
        for (requestId in pendingRequests.keys.toList()) {
            complete(requestId, rejected)
        }
        scope.cancel()
        connectedClients.clear()
        // Observers see STOPPED and no URL once the service is gone.
        status.value = BunkerStatus.STOPPED
        bunkerUrl.value = null
        // Cleared only if no newer service has replaced this one as the instance.
        if (instance === this) instance = null
        // Counted down after the state reset, so awaitStopped returns only once the flows show
        // STOPPED.
        stoppedLatch.countDown()
        super.onDestroy()
    }

    private suspend fun runBunker() {
        val mobile = (application as? KeepMobileApp)?.keepMobile
        if (mobile == null) {
            fail(getString(R.string.bunker_start_failed))
            return
        }
        // A failed relay lookup counts as no relays.
        val relays = runCatching { mobile.getRelayConfig(null).bunkerRelays }.getOrDefault(emptyList())
        if (relays.isEmpty()) {
            fail(getString(R.string.bunker_start_failed))
            return
        }
        startBunker(mobile, relays, 0)
    }

    /** Starts a new handler on [relays], replacing a running one. */
    suspend fun startBunker(mobile: KeepMobile, relays: List<String>, attempt: Int) = withContext(Dispatchers.IO) {
        lastError.value = null
        status.value = BunkerStatus.STARTING
        stopHandler()
        // A failed config read gives null, and with it an empty authorized list.
        val config = runCatching { mobile.getBunkerConfig() }.getOrNull()
        val authorized = config?.authorizedClients.orEmpty().map { it.lowercase(Locale.ROOT) }
        trustedClients.addAll(authorized)
        val callbacks = BunkerCallbackImpl()
        callbacks.service = this@BunkerService
        callbacks.createdAt = System.currentTimeMillis()
        callbacks.pendingIds = authorized
        val newHandler = BunkerHandler(mobile)
        try {
            val proxy = mobile.getProxyConfig()
            if (proxy.enabled) {
                // With a proxy enabled, relays are reached through the loopback address.
                newHandler.startBunkerWithProxy_ztrl6p0(relays, callbacks, "127.0.0.1", proxy.port.toShort())
            } else {
                newHandler.startBunker(relays, callbacks)
            }
            // Stored only after the start call returned, so a failed start never becomes the
            // current handler.
            handler = newHandler
            publishState()
            log(LogLevel.INFO, "bunker", "started on ${relays.size} relays (attempt ${attempt + 1})")
        } catch (e: CancellationException) {
            newHandler.close()
            throw e
        } catch (e: Exception) {
            newHandler.close()
            fail(e.message.takeUnless { it.isNullOrBlank() } ?: getString(R.string.bunker_start_failed))
        } finally {
            // Runs on success, failure and cancellation alike.
            isRespawning = false
        }
    }

    /**
     * Publishes ERROR with the message and clears the respawn flag, so a failed restart does not
     * stay marked as respawning.
     */
    private fun fail(message: String) {
        lastError.value = message
        status.value = BunkerStatus.ERROR
        isRespawning = false
        log(LogLevel.ERROR, "bunker", message)
    }

    private fun stopHandler() {
        // The field is cleared before the stop, so other readers stop seeing a handler that is
        // shutting down.
        val current = handler ?: return
        handler = null
        // Errors from stopBunker are ignored, so close still runs.
        runCatching { current.stopBunker() }
        current.close()
    }

    /** Reads status and URL from the running handler and publishes them. */
    fun publishState() {
        // With no handler, nothing is published. A failing status read publishes ERROR, and a
        // failing URL read publishes null.
        val current = handler
        if (current != null) {
            status.value = runCatching { current.getBunkerStatus() }.getOrDefault(BunkerStatus.ERROR)
            bunkerUrl.value = runCatching { current.getBunkerUrl() }.getOrNull()
        }
    }

    /** Drops the in-memory client connections; the session they belong to is gone. */
    fun resetConnectionState() {
        connectedClients.clear()
        // activeSessions lives in the companion, so this clears the sessions of the whole process.
        activeSessions.clear()
    }

    /**
     * Returns the current id and advances the counter atomically, so concurrent callers get
     * distinct ids.
     */
    fun nextNotificationId(): Int = nextNotificationId.getAndIncrement()

    fun log(level: LogLevel, app: String, message: String) {
        // Maps each LogLevel to its android.util.Log priority; the message is prefixed with the
        // app label.
        val priority = when (level) {
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        Log.println(priority, TAG, "$app: $message")
    }

    private fun buildNotification(): Notification =
        Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.about_item_3_title))
            .setOngoing(true)
            .build()

    companion object {
        private const val TAG = "BunkerService"
        const val CHANNEL_ID = "keep_bunker"
        const val APPROVAL_CHANNEL_ID = "keep_bunker_approvals"
        const val NOTIFICATION_ID = 4600
        private const val STOP_TIMEOUT_MS = 5000L
        // restoreClients looks at only the first 100 config entries, before they are filtered.
        private const val MAX_RESTORED_CLIENTS = 100

        // Set in onCreate and cleared in onDestroy. It is volatile because other threads read it.
        @JvmStatic
        @Volatile
        var instance: BunkerService? = null
            private set

        @JvmField val status = MutableStateFlow(BunkerStatus.STOPPED)
        @JvmField val lastError = MutableStateFlow<String?>(null)
        @JvmField val bunkerUrl = MutableStateFlow<String?>(null)

        // Matches exactly 64 lower-case hex characters across the whole string; restoreClients
        // lower-cases values before checking.
        @JvmField val pubkeyPattern = Regex("[0-9a-f]{64}")
        // A denial that is remembered only for this request.
        @JvmField val rejected = BunkerApprovalResult(false, BunkerRememberDuration.JUST_THIS_TIME)

        /** Requests waiting for the user, by request id; both counters change with it under [pendingLock]. */
        @JvmField val pendingRequests = ConcurrentHashMap<String, PendingApproval>()
        // The total number of waiting requests, and the number per app pubkey, kept in step with
        // pendingRequests.
        @JvmField val pendingCount = AtomicInteger()
        @JvmField val pendingPerApp = ConcurrentHashMap<String, AtomicInteger>()
        @JvmField val pendingLock = Any()
        /** Session start time per client that connected in this process. */
        @JvmField val activeSessions = ConcurrentHashMap<String, Long>()

        // Created on first use and then shared by every service instance in the process.
        @JvmField val signingLimiter: Lazy<Nip46BunkerRateLimiter> = lazy { Nip46BunkerRateLimiter() }
        @JvmField val connectLimiter: Lazy<Nip46BunkerRateLimiter> = lazy { Nip46BunkerRateLimiter() }

        @JvmStatic
        fun start(context: Context) {
            context.startForegroundService(Intent(context, BunkerService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, BunkerService::class.java))
        }

        /** Waits for the running instance to be destroyed; returns whether it stopped in time. */
        @JvmStatic
        fun awaitStopped(): Boolean {
            // With no running instance, this returns true at once.
            val service = instance ?: return true
            return service.stoppedLatch.await(STOP_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }

        /** Loads the authorized clients of the bunker config into the running service. */
        @JvmStatic
        fun restoreClients(context: Context, mobile: KeepMobile) {
            // A failed config read counts as no clients. Of the first 100 entries, only valid
            // pubkeys are kept, so malformed entries reduce the count. With no running instance,
            // nothing is stored.
            val clients = runCatching { mobile.getBunkerConfig().authorizedClients }.getOrDefault(emptyList())
                .take(MAX_RESTORED_CLIENTS)
                .map { it.lowercase(Locale.ROOT) }
                .filter { pubkeyPattern.matches(it) }
            instance?.trustedClients?.addAll(clients)
        }

        /** Hands the user's decision to the request waiting under [requestId]; false when none waits. */
        @JvmStatic
        fun complete(requestId: String, result: BunkerApprovalResult): Boolean {
            // Removing the request first means only one caller settles a given id; any later call
            // for it returns false.
            val pending = pendingRequests.remove(requestId) ?: return false
            // The counters are decremented under the lock, and the callback then runs outside it.
            synchronized(pendingLock) {
                pendingCount.decrementAndGet()
                pendingPerApp[pending.request.appPubkey]?.decrementAndGet()
            }
            pending.callback.invoke(result)
            return true
        }

        /**
         * Accepts a nostrconnect request on the running [handler]. The client counts as connected
         * once its connect reached [BunkerCallbackImpl.onConnect].
         */
        @JvmStatic
        suspend fun approveConnection(
            context: Context,
            service: BunkerService,
            handler: BunkerHandler,
            mobile: KeepMobile,
            sessionId: String,
            connectInfo: NostrConnectInfo,
            connectSecret: String,
        ): ConnectOutcome {
            // Throws unless the service is still the live instance and the handler is still its
            // current one.
            if (instance !== service || service.handler !== handler) {
                throw KeepMobileException.BunkerNotRunning()
            }
            val pubkey = connectInfo.clientPubkey.lowercase(Locale.ROOT)
            // An already-connected client returns before accept is called.
            if (connectInfo.alreadyConnected) return ConnectOutcome.ALREADY_CONNECTED
            withContext(Dispatchers.IO) { handler.acceptNostrconnect(sessionId, connectSecret) }
            // CONNECTED when the connect callback recorded the pubkey during accept. Otherwise the
            // config decides: AUTHORIZED, which also trusts the client, or PENDING. Errors from
            // accept or the config read propagate to the caller.
            if (service.connectedClients.contains(pubkey)) return ConnectOutcome.CONNECTED
            val authorized = withContext(Dispatchers.IO) { mobile.getBunkerConfig().authorizedClients }
            if (authorized.any { it.lowercase(Locale.ROOT) == pubkey }) {
                service.trustedClients.add(pubkey)
                return ConnectOutcome.AUTHORIZED
            }
            return ConnectOutcome.PENDING
        }

        /** Republishes the running service's status and URL. */
        @JvmStatic
        fun notifyStateChanged() {
            // Does nothing when no service is running.
            instance?.publishState()
        }
    }
}
