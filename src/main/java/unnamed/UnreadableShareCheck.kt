package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import io.privkey.keep.R
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.UnreadableShareRemoval
import javax.crypto.Cipher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Removes a share whose file could not be decrypted.
 *
 * Everything runs under the manager's mutex. If the removal fails, an error is shown and the bunker is reset
 * only when the share is still listed. If the share was removed, the bunker is reset as well. The outcome
 * (or null after a failure) is handed to [callbackForwarder] after the mutex has been released.
 */
internal suspend fun runUnreadableShareCheck(
    keepShareManager: KeepShareManager,
    callbackForwarder: (UnreadableShareRemoval?) -> Unit,
    shareName: String,
    cipher: Cipher,
) {
    val result = keepShareManager.mutex.withLock {
        // Read before the removal runs, because afterwards the current share may already be gone
        // and stillInList could not be computed.
        val currentShare = withContext(Dispatchers.IO) { keepShareManager.getCurrentShareName() }
        // True when no share is selected or the selected one is the share being removed.
        val stillInList = currentShare == null || shareName.equals(currentShare, ignoreCase = true)
        var removal: UnreadableShareRemoval? = null
        try {
            removal = withContext(Dispatchers.IO) {
                keepShareManager.removeUnreadableShare(cipher, shareName)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the generic Exception
            // handler below.
            throw e
        } catch (e: Exception) {
            // Removal failed: report it and only reset the bunker if the share is still stored.
            keepShareManager.appState.clearPendingUnlock()
            keepShareManager.showError(keepShareManager.context.getString(R.string.error_remove_share))
            val remaining = withContext(Dispatchers.IO) { keepShareManager.getShares() }
            // A null share list counts as "not present", so the bunker is left alone when the list
            // cannot be read.
            if (remaining?.any { it.equals(shareName, ignoreCase = true) } == true) {
                keepShareManager.resetBunker(stillInList)
            }
        }

        // Other outcomes, and the null left by a failed removal, skip this reset.
        if (removal is UnreadableShareRemoval.Removed) {
            keepShareManager.appState.clearPendingUnlock()
            keepShareManager.resetBunker(stillInList)
        }

        // Null after a failure, so the callback can tell it apart from any removal outcome.
        removal
    }

    // Invoked outside the mutex.
    callbackForwarder(result)
}

/**
 * Checks the share password in the background, refreshes the share lists and shows a toast: a confirmation naming
 * the share when the check succeeded, a warning otherwise.
 */
internal suspend fun showUnreadableShareToast(
    context: Context,
    shareName: String,
    bunkerGateway: BunkerGateway,
    sharePassword: String?,
    keepMobile: KeepMobile,
    shares: MutableState<List<String>?>,
    fetchState: ShareFetchState,
    fetchError: MutableState<String?>,
) {
    val bunkerWorking = withContext(Dispatchers.IO) { verifySharePassword(bunkerGateway, shareName, sharePassword) }
    // Runs whether or not the password check passed, so the lists reflect the removal either way.
    fetchShareLists(keepMobile, shares, fetchState, fetchError = fetchError)

    val toastMessage = if (bunkerWorking) context.getString(R.string.info_share_unreadable, shareName)
    else context.getString(R.string.info_share_unreadable_bunker_warning)
    android.widget.Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
}
