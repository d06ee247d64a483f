/*
 * Builds the app's long-lived objects when the process starts and keeps them as nullable
 * properties, each one left null if its own step in onCreate threw. Other components read these
 * properties to reach the shared KeepMobile core, the share manager and the NIP-55 stores. Core
 * initialization goes through initMutex and a one-thread IO dispatcher, so initializeMobile calls
 * never overlap. A generation counter marks a session as stale: invalidateSession bumps it, and
 * ensureInitialized then runs initialization again. Kill-switch reads fail closed, and service
 * shutdown waits for BunkerService to stop.
 */
package io.privkey.keep

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.service.KeepAliveService
import io.privkey.keep.uniffi.KeepLiveState
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.Nip55Handler
import io.privkey.keep.uniffi.Nip55NonceStore
import io.privkey.keep.uniffi.SignPolicyStore
import io.privkey.keep.uniffi.SigningAuditLog
import io.privkey.keep.uniffi.SigningRateLimiter

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import unnamed.AccountManager
import unnamed.AppStateCallback
import unnamed.ApprovalService
import unnamed.AuditLogStorage
import unnamed.AuditLogTransactor
import unnamed.AutoSigningStore
import unnamed.AutoStartHelper
import unnamed.BackgroundWorker
import unnamed.BiometricHelper
import unnamed.BiometricTimeoutHelper
import unnamed.CallerVerificationStore
import unnamed.CompletionCallback
import unnamed.DEFAULT_RELAYS
import unnamed.EncryptedPrefsFactory
import unnamed.EventBuffer
import unnamed.EventSink
import unnamed.ForegroundServiceHelper
import unnamed.GenerationTracker
import unnamed.KeepShareManager
import unnamed.KeepUnlockGate
import unnamed.KillSwitchStore
import unnamed.NetworkMonitor
import unnamed.OnboardingHelper
import unnamed.PermissionDecision
import unnamed.PermissionScope
import unnamed.PermissionStore
import unnamed.PinMismatchInfo
import unnamed.PinProtectionHelper
import unnamed.PolicyStore
import unnamed.RelayAuthWhitelist
import unnamed.ResultSink
import unnamed.RustLogger
import unnamed.ShareManager
import unnamed.ServiceBunkerGateway
import unnamed.ShareUnlock
import unnamed.SharedPrefsRateLimiterStorage
import unnamed.StorageState
import unnamed.SuspendTask
import unnamed.WalletDescriptorCallbackImpl
import unnamed.applyKillSwitchMigration
import unnamed.migrateLegacyPrefs

class KeepMobileApp : Application() {

    var activeAccountName: String? = null

    /**
     * This property and the settings helpers below are assigned only in onCreate. Each stays null
     * if that block threw before reaching its assignment, so callers must handle null.
     */
    var shareManager: ShareManager? = null
        private set
    var killSwitchStore: KillSwitchStore? = null
        private set
    var signPolicyStore: SignPolicyStore? = null
        private set
    /**
     * Volatile, so a value published in onCreate can be seen by other threads without locking.
     */
    @Volatile var relayAuthWhitelist: RelayAuthWhitelist? = null
        private set
    var autoStartSetting: AutoStartHelper? = null
        private set
    var foregroundServiceSetting: ForegroundServiceHelper? = null
        private set
    @Volatile var pinProtection: PinProtectionHelper? = null
        private set
    var biometricTimeout: BiometricTimeoutHelper? = null
        private set
    var onboardingState: OnboardingHelper? = null
        private set

    @Volatile var nip55Handler: Nip55Handler? = null
        private set
    /**
     * Written only inside the synchronized ensureFrostManager, which caches the first instance it
     * builds successfully.
     */
    @Volatile var frostManager: ApprovalService? = null
        private set
    var keepShareManager: KeepShareManager? = null
        private set
    /**
     * Holds the last ApprovalService construction failure and is cleared when construction
     * succeeds. hasRecoverableStorageError reads it.
     */
    @Volatile var initError: Throwable? = null
        private set

    var accountManager: AccountManager? = null
        private set
    var callerVerification: CallerVerificationStore? = null
        private set
    var autoSigningStore: AutoSigningStore? = null
        private set
    var signingRateLimiter: SigningRateLimiter? = null
        private set
    var signingAuditLog: SigningAuditLog? = null
        private set
    var permissionStore: PermissionStore? = null
        private set

    var networkMonitor: NetworkMonitor? = null
        private set
    var backgroundWorker: BackgroundWorker? = null
        private set

    /**
     * Holds a localized message from whichever startup step failed last. A later failure
     * overwrites an earlier one; for example, a NIP-55 failure replaces the generic startup
     * message.
     */
    var startupError: String? = null

    private var relayJob: Job? = null
    /**
     * Holds the latest re-initialization launched by restartShareSync. It is cancelled before a
     * replacement starts and in stopAllServices.
     */
    private var shareSyncJob: Job? = null

    @Volatile var keepMobile: KeepMobile? = null
        private set

    val descriptorCallbacks = WalletDescriptorCallbackImpl()

    @Volatile var certPinMismatch: PinMismatchInfo? = null
        private set

    /**
     * Latched true when the kill-switch migration could not write to the core. After that,
     * isKillSwitchOn returns true, and no code here sets it back to false.
     */
    @Volatile var killSwitchTripped = false
        private set

    /**
     * Together these serialize initializeMobile: the mutex orders the callers and the
     * single-parallelism IO dispatcher runs the blocking core calls one at a time.
     */
    private val initMutex = Mutex()
    private val initDispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * The SupervisorJob keeps one failed background child from cancelling the others launched in
     * this scope.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val serialDispatcher = Dispatchers.Default.limitedParallelism(1)
    private val mainHandler = Handler(Looper.getMainLooper())
    val keepLiveState = MutableStateFlow<KeepLiveState?>(null)
    /**
     * The counter is bumped by invalidateSession, and initializedGeneration records the counter
     * value captured when initializeMobile started.
     */
    private val generation = GenerationTracker(AtomicLong(), -1L)
    val pendingRequests = HashMap<String, Any>()
    val eventBuffer = EventBuffer(3, null)

    /**
     * Returns true only when a share manager exists, the last ApprovalService failure was a
     * StorageException, and storage health is DAMAGED or READABLE. It shares a monitor with
     * ensureFrostManager, so initError is not read while that method is writing it.
     */
    @Synchronized
    fun hasRecoverableStorageError(): Boolean {
        val manager = shareManager ?: return false
        val error = initError
        val state = manager.storageHealth.state
        return error is KeepMobileException.StorageException &&
            (state == StorageState.DAMAGED || state == StorageState.READABLE)
    }

    /**
     * Throws IllegalStateException if the core was never built. Under the mutex, it returns early
     * when live state is present, the generation matches and a share is loaded. Otherwise it sets
     * the active share key and initializes, falling back to DEFAULT_RELAYS when none are
     * configured. Example: after invalidateSession, the counter is 3 while initializedGeneration
     * is 2, so it initializes again.
     */
    suspend fun ensureInitialized(shareKey: String) {
        val mobile = keepMobile ?: error("KeepMobile not initialized")
        initMutex.withLock {
            // Skip when the current session is already initialized and a share is loaded
            val isCurrent = keepLiveState.value != null &&
                generation.initializedGeneration == generation.counter.get()
            if (isCurrent && mobile.getShareInfo() != null) return
            val relays = fetchFrostRelays().ifEmpty { DEFAULT_RELAYS }
            val manager = shareManager
            withContext(initDispatcher) {
                manager?.setActiveShareKey(shareKey)
                initializeMobile(mobile, relays)
            }
        }
    }

    /**
     * Creates the NetworkMonitor once, with a callback that restarts share sync, and calls
     * register on every invocation.
     */
    fun ensureRelayStarted() {
        val monitor = networkMonitor
            ?: NetworkMonitor(this) { restartShareSync() }.also { networkMonitor = it }
        monitor.register()
    }

    /**
     * Returns an empty list when there is no core or when reading the relay config throws. The
     * share key passed to getRelayConfig is null when there is no share manager.
     */
    fun fetchFrostRelays(): List<String> {
        val manager = keepMobile ?: return emptyList()
        val shareKey = shareManager?.getActiveShareKey()
        return runCatching {
            manager.getRelayConfig(shareKey).frostRelays
        }.getOrDefault(emptyList())
    }

    /**
     * Returns the cached service if there is one. Otherwise it tries to build one; on success it
     * clears initError and starts the approver on IO, and on failure it records the error and
     * returns null, so a later call tries again.
     */
    @Synchronized
    fun ensureFrostManager(manager: KeepMobile): ApprovalService? {
        frostManager?.let { return it }
        val result = runCatching {
            ApprovalService(this, manager)
        }
        result.onSuccess {
            frostManager = it
            initError = null
            appScope.launch(Dispatchers.IO) { it.startApprover() }
        }
        result.onFailure { err ->
            initError = err
        }
        return result.getOrNull()
    }

    fun initializeMobile(manager: KeepMobile, relays: List<String>) {
        // The counter is captured before initialization so that an invalidateSession during a slow
        // initialize leaves initializedGeneration behind the counter, and the next
        // ensureInitialized runs again.
        val capturedGeneration = generation.counter.get()
        val proxy = manager.getProxyConfig()
        // With the proxy enabled, the core is routed through the loopback address on the
        // configured port.
        if (proxy.enabled) {
            manager.initializeWithProxy_3IiRHeE(relays, "127.0.0.1", proxy.port.toShort())
        } else {
            manager.initialize(relays)
        }
        generation.initializedGeneration = capturedGeneration

        val existingService = BunkerService.instance
        // BunkerService is not started again while an existing instance is respawning. An
        // unreadable bunker config counts as disabled, and a failed service start is ignored.
        if (existingService == null || !existingService.isRespawning) {
            val enabled = runCatching { manager.getBunkerConfig().enabled }.getOrDefault(false)
            if (enabled) {
                runCatching { startForegroundService(Intent(this, BunkerService::class.java)) }
            }
        }
    }

    /**
     * On failure the audit log stays null, only the exception class name is logged, and
     * startupError is set.
     */
    fun initSigningAuditLog(db: Nip55Database) {
        runCatching {
            signingAuditLog = SigningAuditLog(AuditLogStorage(db.auditDao(), AuditLogTransactor(db)))
        }.onFailure { e ->
            Log.e("KeepMobileApp", "Failed to initialize SigningAuditLog: ${e::class.simpleName}")
            startupError = getString(R.string.error_audit_log_unavailable)
        }
    }

    /**
     * Fails closed: returns true when the switch was tripped locally, when no core exists, or when
     * reading it throws.
     */
    fun isKillSwitchOn(): Boolean {
        if (killSwitchTripped) return true
        val instance = keepMobile ?: return true
        val result = runCatching { instance.getKillSwitch() }
        result.exceptionOrNull()?.let { e ->
            Log.e("KeepMobileApp", "Kill switch read failed, failing closed: ${e::class.simpleName}")
        }
        return result.getOrDefault(true)
    }

    /**
     * With no store, the callback fires at once and nothing is saved. Otherwise the save runs in
     * appScope and the callback runs only after save returns.
     */
    fun savePermission(
        scope: PermissionScope?,
        decision: PermissionDecision,
        callerPackage: String,
        requestType: String,
        onComplete: CompletionCallback
    ) {
        val store = permissionStore
        if (store == null) {
            onComplete.onComplete()
            return
        }
        appScope.launch {
            store.save(scope, decision, callerPackage, requestType)
            onComplete.onComplete()
        }
    }

    /**
     * Skips the migration when the migrated flag reads true. If reading the flag threw, getOrThrow
     * rethrows inside runCatching so the fallback below still runs.
     */
    fun migrateKillSwitch(instance: KeepMobile) {
        val store = killSwitchStore ?: return
        val migrated = runCatching { store.prefs.getBoolean("migrated_to_core", false) }
        if (migrated.getOrNull() == true) return
        val result = runCatching {
            migrated.getOrThrow()
            applyKillSwitchMigration(
                store.readState(),
                { enabled -> instance.setKillSwitch(enabled) },
                { store.markMigrated() }
            )
        }
        if (result.exceptionOrNull() != null) {
            // Fall back to enabling the kill switch; if even that fails, trip it locally
            if (runCatching { instance.setKillSwitch(true) }.isFailure) {
                killSwitchTripped = true
            }
        }
    }

    /**
     * Returns true when BunkerService has stopped. If the first wait times out while revoking
     * permissions, it logs and returns false with the jobs and logger left running. Otherwise it
     * cancels the jobs and deinitializes the logger, and if the bunker is still alive it requests
     * a stop once more. Example: the first wait fails, revoke is false and the second wait
     * succeeds, so it returns true.
     */
    suspend fun stopAllServices(revokePermissions: Boolean): Boolean {
        stopService(Intent(this, BunkerService::class.java))
        var timedOut = false
        var bunkerAlive = true
        withContext(Dispatchers.IO) {
            bunkerAlive = !BunkerService.awaitStopped()
            timedOut = bunkerAlive
        }
        if (timedOut && revokePermissions) {
            withContext(Dispatchers.IO) {
                Log.w("KeepMobileApp", "BunkerService did not stop within timeout")
            }
            return false
        }
        relayJob?.cancel()
        shareSyncJob?.cancel()
        certPinMismatch = null
        RustLogger.deinit()
        withContext(Dispatchers.IO) {
            if (bunkerAlive) {
                stopService(Intent(this@KeepMobileApp, BunkerService::class.java))
                timedOut = !BunkerService.awaitStopped()
            }
        }
        return !timedOut
    }

    /**
     * After the bump, the next ensureInitialized sees a stale generation. The live state is
     * cleared by a post to the main thread, so the reset happens after the main thread's current
     * work.
     */
    fun invalidateSession() {
        generation.counter.incrementAndGet()
        BunkerService.instance?.resetConnectionState()
        mainHandler.post { keepLiveState.value = null }
    }

    /**
     * Does nothing without a core, a share manager, a stored share or configured relays; unlike
     * ensureInitialized, it does not fall back to DEFAULT_RELAYS. The relaunched initialization
     * takes the same mutex and dispatcher.
     */
    fun restartShareSync() {
        val manager = keepMobile ?: return
        val sm = shareManager ?: return
        val relays = fetchFrostRelays()
        if (!sm.hasShare() || relays.isEmpty()) return
        shareSyncJob?.cancel()
        relayJob?.cancel()
        certPinMismatch = null
        shareSyncJob = appScope.launch {
            initMutex.withLock {
                withContext(initDispatcher) { initializeMobile(manager, relays) }
            }
        }
    }

    /**
     * Startup runs as independent runCatching stages, so a failure in the core stage still lets
     * the NIP-55 stores, the worker and the services start.
     */
    override fun onCreate() {
        super.onCreate()

        runCatching {
            val manager = ShareManager(this)
            // A failure to prepare keys is ignored, and KeepMobile is built anyway.
            runCatching { manager.prepareKeys() }
            val instance = KeepMobile(manager)
            shareManager = manager
            KeepUnlockGate.shareManagerProvider = { manager }
            killSwitchStore = KillSwitchStore(this, "keep_kill_switch", EncryptedPrefsFactory.createEncryptedPrefs(this, "keep_kill_switch"))
            signPolicyStore = SignPolicyStore(PolicyStore(this))
            relayAuthWhitelist = RelayAuthWhitelist(
                EncryptedPrefsFactory.createEncryptedPrefs(this, "keep_relay_auth_whitelist").also {
                    migrateLegacyPrefs(this, "keep_relay_auth_whitelist", it)
                }
            )
            autoStartSetting = AutoStartHelper(
                EncryptedPrefsFactory.createEncryptedPrefs(this, "keep_auto_start").also {
                    migrateLegacyPrefs(this, "keep_auto_start", it)
                }
            )
            foregroundServiceSetting = ForegroundServiceHelper(
                EncryptedPrefsFactory.createEncryptedPrefs(this, "keep_foreground_service").also {
                    migrateLegacyPrefs(this, "keep_foreground_service", it)
                }
            )
            pinProtection = PinProtectionHelper(
                this,
                EncryptedPrefsFactory.createEncryptedPrefs(this, "keep_pin_protection").also {
                    migrateLegacyPrefs(this, "keep_pin_protection", it)
                }
            )
            biometricTimeout = BiometricTimeoutHelper(
                EncryptedPrefsFactory.createEncryptedPrefs(this, "keep_biometric_timeout").also {
                    migrateLegacyPrefs(this, "keep_biometric_timeout", it)
                }
            )
            onboardingState = OnboardingHelper(
                EncryptedPrefsFactory.createEncryptedPrefs(this, "keep_onboarding").also {
                    migrateLegacyPrefs(this, "keep_onboarding", it)
                }
            )
            // The migration runs before keepMobile is published. If anything earlier throws,
            // keepMobile stays null and isKillSwitchOn reports true.
            migrateKillSwitch(instance)
            keepMobile = instance
            nip55Handler = Nip55Handler(instance)
            keepShareManager = KeepShareManager(instance, manager, appScope, this, BiometricHelper(this),
                ServiceBunkerGateway(this, manager), EventSink { Toast.makeText(this, it, Toast.LENGTH_LONG).show() },
                ShareUnlock(this), ResultSink { BunkerService.notifyStateChanged() })
            ensureFrostManager(instance)
            instance.setStateCallback(AppStateCallback(this))
            instance.walletDescriptorSetCallbacks(descriptorCallbacks)
        }.onFailure {
            startupError = getString(R.string.error_startup_generic)
        }

        // The NIP-55 stores share one database. The permission sync starts only after the
        // permission store has been created.
        runCatching {
            val db = Nip55Database.getInstance(this)
            val accounts = AccountManager(db).also { accountManager = it }
            callerVerification = CallerVerificationStore(
                Nip55NonceStore(),
                EncryptedPrefsFactory.createEncryptedPrefs(this, "nip55_caller_verification").also {
                    migrateLegacyPrefs(this, "nip55_caller_verification", it)
                },
                packageManager
            )
            autoSigningStore = AutoSigningStore(EncryptedPrefsFactory.createEncryptedPrefs(this, "nip55_auto_signing"))
            signingRateLimiter = SigningRateLimiter(
                SharedPrefsRateLimiterStorage(EncryptedPrefsFactory.createEncryptedPrefs(this, "nip55_rate_limiter"))
            )
            val permissions = PermissionStore.create(db).also { permissionStore = it }
            initSigningAuditLog(db)
            appScope.launch {
                accounts.syncPermissions(this@KeepMobileApp, permissions)
            }
        }.onFailure {
            startupError = getString(R.string.error_nip55_unavailable)
        }

        val autoStartEnabled = autoStartSetting?.prefs?.getBoolean("auto_start_enabled", false) == true
        val foregroundEnabled = foregroundServiceSetting?.isEnabled() == true
        // The relay monitor is used only when auto-start is on and the foreground service is off.
        // With the foreground service on, KeepAliveService is started instead.
        if (autoStartEnabled && !foregroundEnabled) {
            ensureRelayStarted()
        }
        if (foregroundServiceSetting?.isEnabled() == true) {
            startForegroundService(Intent(this, KeepAliveService::class.java))
        }
        // Failure to create or start the background worker is ignored.
        runCatching {
            val worker = BackgroundWorker(this).also { backgroundWorker = it }
            appScope.launch {
                worker.start()
            }
        }
        runCatching {
            val instance = keepMobile ?: return@runCatching
            val config = instance.getBunkerConfig()
            if (config.enabled) {
                runCatching { startForegroundService(Intent(this, BunkerService::class.java)) }
            }
            val authorizedClients = config.authorizedClients
            // The cap does not change the emptiness test. A list of 250 clients is still non-empty
            // after take(100), so restoreClients runs.
            if (authorizedClients.take(MAX_RESTORED_CLIENTS).isNotEmpty()) {
                appScope.launch(Dispatchers.IO) {
                    BunkerService.restoreClients(this@KeepMobileApp, instance)
                }
            }
        }
    }

    /**
     * Rethrows cancellation so coroutine cancellation still propagates; kotlinx's
     * CancellationException is this same JVM class. Every other Throwable is swallowed.
     */
    suspend fun awaitQuietly(task: SuspendTask) {
        try {
            task.run()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // failures other than cancellation are ignored
        }
    }

    companion object {
        /**
         * Walks the cause chain, matches the first class whose simple name is
         * CertificatePinMismatch, and reads hostname, expected and actual through reflection. It
         * returns null if there is no match, a getter is missing or throws, or any value is not a
         * String.
         */
        fun extractCertPinMismatch(throwable: Throwable): PinMismatchInfo? {
            val match = generateSequence(throwable) { it.cause }.toList().firstOrNull {
                it::class.simpleName == "CertificatePinMismatch"
            } ?: return null
            return runCatching {
                val cls = match::class.java
                PinMismatchInfo(
                    hostname = cls.getMethod("getHostname").invoke(match) as? String ?: return null,
                    expected = cls.getMethod("getExpected").invoke(match) as? String ?: return null,
                    actual = cls.getMethod("getActual").invoke(match) as? String ?: return null
                )
            }.getOrNull()
        }

        /**
         * Returns true if the throwable or any of its causes is a CancellationException, including
         * subclasses.
         */
        fun isCancellationCause(throwable: Throwable): Boolean {
            return generateSequence(throwable) { it.cause }.toList().any { it is CancellationException }
        }

        private const val MAX_RESTORED_CLIENTS = 100
    }

}
