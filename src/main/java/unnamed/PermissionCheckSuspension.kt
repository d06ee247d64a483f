/*
 * Writes a permission decision for policy through DatabaseRunner.perform, picking the record by
 * policy and settings. A policy other than ALLOW writes Nip55PermissionUpdate(3). ALLOW without
 * settings writes Nip55PermissionUpdate(2). ALLOW with settings writes a Nip55PermissionUpdate2
 * with creation times and an optional expiry. state records which branch started.
 */
package unnamed

import io.privkey.keep.nip55.PermissionDuration

import android.os.SystemClock
import java.lang.invoke.VarHandle

class PermissionCheckSuspension(
    val policy: SignerKey,
    val service: AccountManager,
    val timestamp: Long,
    val settings: PermissionDuration?,
    completion: Continuation?,
) : SuspendLambda(1, completion), (Any?) -> Any? {

    var state: Int = 0

    override fun invoke(completion: Any?): Any? {
        return PermissionCheckSuspension(policy, service, timestamp, settings, completion as Continuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val store = service.store
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var expiresAt: Long? = null
        // States 1 to 3 resume the same way, because the database write is the last step of every
        // branch.
        if (state != 0) {
            if (state != 1 && state != 2 && state != 3) {
                IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            AppHelpers.throwIfFailed(result)
            return Unit
        }
        AppHelpers.throwIfFailed(result)
        if (policy != SignerKey.ALLOW) {
            val decision = policy.toString()
            state = 1
            val database = store.database
            val record = Nip55PermissionUpdate(3)
            record.decision = decision
            record.timestamp = timestamp
            VarHandle.storeStoreFence()
            // If perform finishes without suspending, the call completes with Unit; otherwise
            // control reaches the final COROUTINE_SUSPENDED.
            if (DatabaseRunner.perform(this, record, database, false, true) !== suspended) return Unit
        } else if (settings == null) {
            val decision = policy.toString()
            state = 2
            val database = store.database
            val adminRequest = Nip55PermissionUpdate(2)
            adminRequest.decision = decision
            adminRequest.timestamp = timestamp
            VarHandle.storeStoreFence()
            if (DatabaseRunner.perform(this, adminRequest, database, false, true) !== suspended) return Unit
        } else {
            val parsedTime = settings.durationMillis
            val decision = policy.toString()
            if (parsedTime != null) {
                // Expiry is wall-clock time plus the duration: with durationMillis 60000 and a
                // current time of 1000, expiresAt is 61000. A null duration leaves expiresAt null.
                expiresAt = System.currentTimeMillis() + parsedTime
            }
            val currentTime = System.currentTimeMillis()
            // Elapsed time since boot is stored alongside wall-clock time; unlike wall-clock time,
            // it does not shift when the clock is changed.
            val elapsed = SystemClock.elapsedRealtime()
            state = 3
            val database = store.database
            val perms = Nip55PermissionUpdate2()
            perms.decision = decision
            perms.expiresAt = expiresAt
            perms.createdAt = currentTime
            perms.createdElapsed = elapsed
            perms.durationMillis = parsedTime
            perms.timestamp = timestamp
            VarHandle.storeStoreFence()
            if (DatabaseRunner.perform(this, perms, database, false, true) !== suspended) return Unit
        }
        return suspended
    }
}
