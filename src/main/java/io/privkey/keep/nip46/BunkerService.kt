package io.privkey.keep.nip46

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import io.privkey.keep.uniffi.KeepMobile

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The NIP-46 bunker service, with the members KeepMobileApp uses: the running instance, whether it
 * is being restarted by the system, its client state, and the wait for it to stop. The bunker
 * itself is written by the nip46 part.
 */
class BunkerService : Service() {

    /** Clients that connected to this running bunker, lower-case hex pubkeys. */
    @JvmField val connectedClients: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Clients the bunker config lists as authorized, lower-case hex pubkeys. */
    @JvmField val trustedClients: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** True from a restart by the system (null intent) until the bunker has been started again. */
    @Volatile var isRespawning = false
        private set

    private val stoppedLatch = CountDownLatch(1)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) isRespawning = true
        return START_STICKY
    }

    override fun onDestroy() {
        connectedClients.clear()
        if (instance === this) instance = null
        stoppedLatch.countDown()
        super.onDestroy()
    }

    /** Drops the in-memory client connections; the session they belong to is gone. */
    fun resetConnectionState() {
        connectedClients.clear()
    }

    companion object {
        private const val STOP_TIMEOUT_MS = 5000L
        private const val MAX_RESTORED_CLIENTS = 100

        @JvmStatic
        @Volatile
        var instance: BunkerService? = null
            private set

        @JvmField val pubkeyPattern = Regex("[0-9a-f]{64}")

        /** Waits for the running instance to be destroyed; returns whether it stopped in time. */
        @JvmStatic
        fun awaitStopped(): Boolean {
            val service = instance ?: return true
            return service.stoppedLatch.await(STOP_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }

        /** Loads the authorized clients of the bunker config into the running service. */
        @JvmStatic
        fun restoreClients(context: Context, mobile: KeepMobile) {
            val clients = runCatching { mobile.getBunkerConfig().authorizedClients }.getOrDefault(emptyList())
                .take(MAX_RESTORED_CLIENTS)
                .map { it.lowercase(Locale.ROOT) }
                .filter { pubkeyPattern.matches(it) }
            instance?.trustedClients?.addAll(clients)
        }
    }
}
