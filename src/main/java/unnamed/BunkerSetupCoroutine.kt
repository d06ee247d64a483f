/*
 * Suspending helpers that run multi-step changes for a signing app and publish the results through
 * callbacks or Compose state. resetBunkerShare holds the share manager's mutex while it stops,
 * resets, re-stores and reloads a share. revokeAndReload removes one permission and refreshes the
 * caller's list, refreshRelays saves a relay list and rebuilds state when saving does not apply,
 * and loadAuditSummary fills caller, count and activity state from an in-memory log or the
 * database. Except in refreshRelays, exceptions are caught and turned into a message, toast or
 * fallback state instead of being thrown.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.room.util.performSuspending
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.RelayConfigInfo
import io.privkey.keep.uniffi.SigningAuditLog
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun resetBunkerShare(
    keyManager: KeepShareManager,
    account: AccountInfo,
    onDone: () -> Unit,
    cipher: Cipher
) {
    // The lock keeps other holders of keyManager.mutex from interleaving with the stop, reset,
    // store and reload sequence.
    keyManager.mutex.withLock {
        try {
            try {
                withContext(Dispatchers.IO) { keyManager.stopBunker() }
                val success = keyManager.resetBunker(true)
                // Throwing on a false result sends a failed reset to the same catch, so the share
                // is not stored afterwards.
                if (!success) {
                    throw IllegalStateException("bunker reset failed")
                }
                keyManager.storeShare(cipher, account.groupPubkeyHex)
                keyManager.loadShares()
            } catch (e: Exception) {
                keyManager.showError(keyManager.context.getString(2131689542))
            }
        } finally {
            // onDone runs on success and failure alike, and it runs before the lock is released.
            onDone()
        }
    }
}

suspend fun revokeAndReload(
    onStateChange: (PermissionsUiState) -> Unit,
    state: PermissionsUiState,
    onEmpty: () -> Unit,
    context: Context,
    message: String,
    repository: Nip55Repository,
    permission: AppPermission,
    caller: String
) {
    try {
        withContext(Dispatchers.IO) { repository.revoke(permission) }
        val permissions = withContext(Dispatchers.IO) { repository.permissionsFor(caller) }
        onStateChange(state.copy(permissions = permissions))
        // onEmpty runs only after the emptied list has been pushed to state.
        if (permissions.isEmpty()) {
            onEmpty()
        }
    } catch (e: Exception) {
        // A failure in either the revoke or the reload leaves state unchanged.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

suspend fun refreshRelays(
    context: Context,
    defaultRelay: String,
    saveRelays: suspend (List<String>) -> Unit,
    updatedRelays: ArrayList<String>,
    keepMobile: KeepMobile,
    storage: ShareStorage,
    state: MutableState<List<String>>
) {
    // A true result ends the function and leaves state untouched.
    val applied = applyRelayChange(context) { saveRelays(updatedRelays) }
    if (applied) {
        return
    }
    // Fall back to the stored relay config, or the current list with the relay when none is stored
    val config: RelayConfigInfo? = loadRelayConfig(keepMobile, storage)
    // The relay is appended only when the list does not already hold it.
    state.value = config?.frostRelays
        ?: (if (defaultRelay in state.value) state.value else state.value + defaultRelay)
}

suspend fun loadAuditSummary(
    auditLog: SigningAuditLog?,
    repository: Nip55Repository,
    fallbackCaller: String,
    callers: MutableState<List<String>>,
    entryCount: MutableIntState,
    activity: MutableState<ActivityState?>,
    selectedCaller: MutableState<String>
) {
    val auditDao = repository.auditDao
    try {
        if (auditLog != null) {
            // The "self" caller is filtered out in both branches.
            callers.value = auditLog.distinctCallers.filter { it != "self" }
            // The count is clamped, so a stored -3 shows as 0.
            entryCount.intValue = auditLog.entryCount.toInt().coerceAtLeast(0)
            activity.value = repository.loadActivityState()
        } else {
            // No in-memory log: read callers and count from the database
            val storedCallers: List<String> =
                performSuspending(auditDao.database, true, false, AuditQueries(28))
            callers.value = storedCallers.filter { it != "self" }
            entryCount.intValue = auditDao.countEntries()
            activity.value = repository.loadActivityState()
        }
    } catch (e: Exception) {
        // On any error the selection falls back, and activity gets the -1 timestamp only if
        // nothing was loaded before.
        selectedCaller.value = fallbackCaller
        if (activity.value == null) {
            activity.value = ActivityTimestamp(-1L)
        }
    }
}
