/*
 * Runs one of several suspend tasks from a single callable object. Each constructor stores its
 * arguments in eight untyped slots and fixes a case number, and invoke casts those slots back to
 * the types that case expects. The tasks include loading a cipher and showing a biometric prompt
 * under the key manager's mutex, resetting the bunker, gathering an app's permission details,
 * listing apps, running prioritised mutations, startup cleanup, adding or removing relays with
 * rollback, recording a denied request, and streaming the animator duration scale. A slot only
 * holds the right type for the case its constructor chose, so a constructor and its branch must be
 * changed together.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.room.util.performSuspending
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.nip55.Nip55Activity
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.Nip55NonceStore
import io.privkey.keep.uniffi.Nip55Request
import io.privkey.keep.uniffi.RelayConfigInfo
import io.privkey.keep.uniffi.SignPolicyStore
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Shared coroutine body; caseIndex selects which task runs with the captured values.
@Suppress("UNCHECKED_CAST")
class StartupWorker private constructor(
    private val caseIndex: Byte,
    private val firstSlot: Any?,
    private val secondSlot: Any?,
    private val thirdSlot: Any?,
    private val receiver: Any?,
    private val payload: Any?,
    private val holder: Any?,
    private val extra: Any?
) : suspend (Any?) -> Any? {

    /**
     * Selects case 10. The argument order differs from the slot order: request goes to receiver,
     * eventKind to thirdSlot, duration to payload, activity to holder and requestContext to extra.
     */
    constructor(
        permissionStore: PermissionStore?,
        callerPackage: String?,
        request: Nip55Request,
        eventKind: Int?,
        duration: PermissionDuration,
        activity: Nip55Activity,
        requestContext: RequestContext
    ) : this(10, permissionStore, callerPackage, eventKind, request, duration, activity, requestContext)

    /**
     * Selects case 1. The argument string lands in holder and the cipher in extra, and both are
     * handed to the biometric callback.
     */
    constructor(manager: KeyStoreManager, request: KeyRequest, argument: String, cipher: Cipher) :
        this(1, null, null, null, manager, request, argument, cipher)

    /**
     * Selects case 2. The listener goes to holder and the alias to extra.
     */
    constructor(manager: KeyStoreManager, listener: CompletionListener, alias: String) :
        this(2, null, null, null, manager, null, listener, alias)

    /**
     * Selects case 3. Case 3 only reads thirdSlot, payload, holder and extra.
     */
    constructor(
        permissionStore: PermissionStore,
        packageName: String,
        state: PermissionsState,
        policyStore: SignPolicyStore
    ) : this(3, null, null, permissionStore, null, packageName, state, policyStore)

    /**
     * Selects case 0. Despite the shared type, the BiometricCallback passed here is the one told
     * the result, not the one given to the prompt.
     */
    constructor(manager: KeyStoreManager, onResult: BiometricCallback, request: KeyRequest, cipher: Cipher) :
        this(0, null, null, null, manager, request, onResult, cipher)

    /**
     * Uses case number 11, which has no branch of its own, so it runs the else branch.
     */
    constructor(resolver: ContentResolver, uri: Uri, observer: gu0, channel: h20, context: Context) :
        this(11, null, null, uri, resolver, observer, channel, context)

    /**
     * Fills only payload, holder and extra. Cases 5, 6 and 9 read nothing else.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Byte) :
        this(caseIndex, null, null, null, null, first, second, third)

    /**
     * Arguments are not stored in order: first goes to secondSlot, second to receiver and third to
     * thirdSlot. Cases 4, 7 and 8 rely on this mapping.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        caseIndex: Byte
    ) : this(caseIndex, null, first, third, second, fourth, fifth, sixth)

    /**
     * The scope argument is the coroutine's receiver. Cases 5 and 9 read its Job, and the else
     * branch casts it to the collector that receives values.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (caseIndex.toInt()) {
            0 -> {
                val onResult = holder as BiometricCallback
                val request = payload as KeyRequest
                val manager = receiver as KeyStoreManager
                // The mutex is held only while the cipher loads on Dispatchers.IO. The prompt
                // below is shown after the lock is released.
                val cipher = manager.mutex.withLock {
                    withContext(Dispatchers.IO, CipherLoader(manager, request, null, 2.toByte())) as Cipher?
                }
                // A null cipher means no prompt is shown, and the caller's callback gets false at
                // once.
                if (cipher == null) {
                    onResult.invoke(false)
                    return Unit
                }
                val helper = manager.biometricHelper
                val context = manager.context
                val title = context.getString(2131689504)
                val subtitle = context.getString(2131689502)
                val storedCipher = extra as Cipher
                // The new callback carries the caller's callback, the manager, the request and the
                // stored cipher, so the authentication result can be handled with the same data.
                val callback = BiometricCallback(0.toByte())
                callback.argument = onResult
                callback.manager = manager
                callback.request = request
                callback.cipher = storedCipher
                helper.authenticate(title, subtitle, cipher, callback)
                Unit
            }
            1 -> {
                val request = payload as KeyRequest
                val manager = receiver as KeyStoreManager
                val cipher = manager.mutex.withLock {
                    withContext(Dispatchers.IO, CipherLoader(manager, request, null, 3.toByte())) as Cipher?
                }
                // When no cipher is available, the user sees the store-key-unavailable error and
                // no prompt is shown.
                if (cipher == null) {
                    val msg = manager.context.getString(R.string.error_store_key_unavailable)
                    IllegalStateException("no cipher")
                    manager.showError(msg)
                    return Unit
                }
                val helper = manager.biometricHelper
                val context = manager.context
                val title = context.getString(2131689537)
                val subtitle = context.getString(2131689534)
                val argument = holder as String
                val storedCipher = extra as Cipher
                val callback = BiometricCallback(1.toByte())
                callback.manager = manager
                callback.request = request
                callback.argument = argument
                callback.cipher = storedCipher
                helper.authenticate(title, subtitle, cipher, callback)
                Unit
            }
            2 -> {
                val manager = receiver as KeyStoreManager
                val alias = extra as String
                // Stays false unless both the key deletion and the bunker reset finish. The
                // listener below is called after the lock is released, with false on any ordinary
                // failure.
                var succeeded = false
                manager.mutex.withLock {
                    try {
                        withContext(Dispatchers.IO, KeyDeletion(manager, alias, null, 2.toByte()))
                        // Any failure of the reset is propagated, so it is not counted as done
                        val error = runCatching { manager.resetBunker() }.exceptionOrNull()
                        if (error != null) {
                            throw error
                        }
                        succeeded = true
                    } catch (e: CancellationException) {
                        // Rethrowing cancellation skips both the error message and the listener
                        // call, so a cancelled reset reports nothing.
                        throw e
                    } catch (e: Exception) {
                        val msg = manager.context.getString(R.string.error_reset_bunker)
                        manager.showError(msg)
                    }
                }
                (holder as CompletionListener).onComplete(succeeded)
                Unit
            }
            3 -> {
                val packageName = payload as String
                val permissionStore = thirdSlot as PermissionStore
                // This lookup is not wrapped, so a failure here ends the task. The two lookups
                // below degrade instead.
                val settings = permissionStore.appSettings.find(packageName)
                // If reading stored permissions throws, the permissions already held in the state
                // are reused.
                val permissions = runCatching { permissionStore.permissionsFor(packageName) as List<*> }
                    .getOrDefault((holder as PermissionsState).permissions)
                val policyStore = extra as SignPolicyStore
                // A failed count becomes null rather than an error. Callers of the Triple must
                // handle null overrides.
                val overrides = runCatching {
                    PolicyQueries.overrideCount(policyStore, permissionStore, packageName) as Int?
                }.getOrNull()
                Triple(settings, permissions, overrides)
            }
            4 -> {
                val permissionStore = receiver as PermissionStore
                try {
                    // The permitted and connected queries run one after the other on
                    // Dispatchers.IO. If either throws, the message in secondSlot is written to
                    // the holder state and the payload list is left unchanged. In both outcomes
                    // the extra flag is then set to false.
                    val permitted = withContext(
                        Dispatchers.IO,
                        PermittedAppsQuery(permissionStore, null, 8.toByte())
                    ) as List<Any?>
                    val connected = withContext(
                        Dispatchers.IO,
                        ConnectedAppsQuery(thirdSlot as Context, permissionStore, null)
                    ) as List<Any?>
                    (payload as MutableState<Any?>).value = (permitted + connected).sortedWith(AppOrder(7.toByte()))
                } catch (e: Exception) {
                    (holder as MutableState<Any?>).value = secondSlot as String
                }
                (extra as MutableState<Any?>).value = false
                Unit
            }
            5 -> {
                val mutatorMutex = holder as yv1
                // The !! throws if the scope has no Job. The Job is stored so a later, stronger
                // mutation can cancel this one.
                val job = (scope as CoroutineScope).coroutineContext[Job]!!
                val mutator = xv1()
                mutator.a = payload as cm2
                mutator.b = job
                val current = mutatorMutex.a
                var previous: xv1?
                // A running mutation may only be replaced by one of equal or higher priority
                do {
                    // The loop retries when another mutator is swapped in between the read and
                    // compareAndSet. If the current one compares lower, this one replaces it. If
                    // it compares higher, this call throws before anything is installed.
                    previous = current.get() as xv1?
                    if (previous != null && mutator.a.compareTo(previous.a) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                } while (!current.compareAndSet(previous, mutator))
                // The displaced mutation's job is cancelled only after this one is installed, so
                // the slot is never empty between the two.
                if (previous != null) {
                    previous.b.cancel(null)
                }
                val block = extra as suspend () -> Any?
                mutatorMutex.b.withLock {
                    try {
                        block()
                    } finally {
                        mutatorMutex.a.compareAndSet(mutator, null)
                    }
                }
            }
            6 -> {
                val permissionStore = payload as PermissionStore
                val app = holder as KeepMobileApp
                // Initialisation comes first because the migrations below read and write the same
                // permission store.
                permissionStore.initialize(app.signPolicyStore, app.permissionConfig)
                val store = app.signPolicyStore
                // Migrations run only when a sign-policy store exists. Their progress is kept in a
                // private preferences file (mode 0).
                if (store != null) {
                    val markers = app.getSharedPreferences("keep_migration_markers", 0)
                    PolicyMigrations.migratePermissions(store, permissionStore, markers)
                    PolicyMigrations.migrateSignPolicies(store, permissionStore, markers)
                }
                val liveState = app.keepLiveState
                // Nonce expiry is checked against elapsedRealtime, which counts time since boot,
                // whereas the event-log cutoff below uses wall-clock time.
                if (liveState != null) {
                    (liveState.nonceStore as Nip55NonceStore).cleanupExpired(SystemClock.elapsedRealtime().toULong())
                }
                val repository = extra as EventLogRepository
                // Any failure of the delete is discarded, so startup continues without log
                // cleanup.
                runCatching {
                    // Event log entries older than seven days are removed
                    val cutoff = System.currentTimeMillis() - 604800000L
                    val database = repository.dao.database
                    val statement = DeleteStatement(0.toByte())
                    statement.sql = "DELETE FROM event_log WHERE timestamp < ?"
                    statement.timestamp = cutoff
                    performSuspending(database, false, true, statement)
                }
                Unit
            }
            7 -> {
                val context = receiver as Context
                val relay = secondSlot as String
                val relays = thirdSlot as MutableState<List<String>>
                val reachability = withContext(
                    Dispatchers.IO,
                    RelayProbe(relay, null, 2.toByte())
                ) as RelayReachability
                // An unreachable relay produces an error message and leaves the list untouched.
                if (reachability != RelayReachability.REACHABLE) {
                    RelaySettings.showReachabilityError(context, reachability)
                    return Unit
                }
                // The list is updated before saving so the UI shows the relay at once. For
                // example, ["a"] plus "b" becomes ["a","b"].
                val updated = relays.value + relay
                relays.value = updated
                val saved = RelaySettings.applyRelayChange(
                    context,
                    FrostRelaySave(payload as Function2<*, *, *>, updated, null, 0.toByte())
                ) as Boolean
                if (saved) {
                    return Unit
                }
                // Not saved: reload the stored relays, or undo the local change
                val info = RelaySettings.loadRelayConfig(holder as KeepMobile, extra as ShareInfo) as RelayConfigInfo?
                val frostRelays = info?.frostRelays ?: (relays.value - relay)
                // With no stored config, minus removes one occurrence of the relay. For example,
                // ["a","b"] goes back to ["a"].
                relays.value = frostRelays
                Unit
            }
            8 -> {
                val relays = extra as MutableState<List<String>>
                val mobile = holder as KeepMobile
                val share = payload as ShareInfo
                val context = secondSlot as Context
                // The ArrayList in thirdSlot is the list to save. The relay named in receiver is
                // put back only if the save fails and no stored config can be loaded.
                val saved = RelaySettings.applyRelayChange(
                    context,
                    ProfileRelaySave(thirdSlot as ArrayList<String>, share, mobile, null, 1.toByte())
                ) as Boolean
                if (saved) {
                    return Unit
                }
                // Not saved: reload the stored relays, or restore the removed one
                val info = RelaySettings.loadRelayConfig(mobile, share) as RelayConfigInfo?
                val profileRelays = info?.profileRelays
                    ?: (if ((receiver as String) in relays.value) relays.value else relays.value + receiver)
                // When restoring, the relay is appended at the end rather than at its old
                // position. For example, ["x"] without "y" becomes ["x","y"], and a list that
                // already contains "y" is kept as it is.
                relays.value = profileRelays
                Unit
            }
            9 -> {
                val mutatorMutex = holder as gm2
                val job = (scope as CoroutineScope).coroutineContext[Job]!!
                // The mutator is built from the priority in payload and the scope's Job, which the
                // !! above requires.
                val mutator = em2(payload as cm2, job)
                mutatorMutex.a(mutator)
                val block = extra as suspend () -> Any?
                mutatorMutex.b.withLock {
                    try {
                        block()
                    } finally {
                        mutatorMutex.a.compareAndSet(mutator, null)
                    }
                }
            }
            10 -> {
                val activity = holder as Nip55Activity
                val request = receiver as Nip55Request
                // A missing permission store or caller package ends the request without saving or
                // logging a decision.
                val permissionStore = firstSlot as PermissionStore?
                if (permissionStore == null) {
                    activity.finishRequest()
                    return Unit
                }
                val callerPackage = secondSlot as String?
                if (callerPackage == null) {
                    activity.finishRequest()
                    return Unit
                }
                val eventKind = thirdSlot as Int?
                val duration = payload as PermissionDuration
                val description = activity.describeRequest(request, extra as RequestContext)
                // This check runs after the request is described but before anything is saved, so
                // a blank package throws IllegalArgumentException and nothing is written.
                require(callerPackage.isNotBlank()) { "callerPackage must not be blank" }
                // The denial is saved with the chosen duration, so later requests of this type and
                // kind from the same package can be denied without asking.
                permissionStore.savePermission(
                    callerPackage,
                    request.requestType,
                    eventKind,
                    duration,
                    "deny",
                    description
                )
                // The decision is logged as a denial with the boolean flag false, and the activity
                // is finished afterwards.
                permissionStore.logDecision(callerPackage, request.requestType, eventKind, "deny", false)
                activity.finishRequest()
                Unit
            }
            else -> {
                // Handles every case number not listed above, including 11. The observer is
                // registered before the loop and always unregistered in the finally, including on
                // cancellation.
                val observer = payload as gu0
                val resolver = receiver as ContentResolver
                val collector = scope as cd1
                resolver.registerContentObserver(thirdSlot as Uri, false, observer)
                try {
                    val changes = (holder as h20).iterator()
                    // Each change notification re-reads the animator scale and emits it
                    while (changes.b()) {
                        changes.c()
                        val context = extra as Context
                        // If the setting is absent, 1.0f is used, so the collector always receives
                        // a number.
                        val scale = Settings.Global.getFloat(
                            context.contentResolver,
                            "animator_duration_scale",
                            1.0f
                        )
                        collector.j(scale)
                    }
                } finally {
                    resolver.unregisterContentObserver(observer)
                }
                Unit
            }
        }
    }
}
