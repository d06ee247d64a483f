package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import io.privkey.keep.R
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.ShareStoreStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-reads the share store status, keeps only the selected keys that are both stored and still in
 * the store, tells the user the outcome and reports the result to [manager] when there is
 * something to report. [listBusy] is always cleared at the end.
 */
internal suspend fun refreshShares(
    mode: Int,
    stored: List<String>,
    context: Context,
    mobile: KeepMobile,
    selectedGroupId: MutableState<Int>,
    selectedPubkeys: MutableState<Set<String>>,
    shareStoreStatus: MutableState<ShareStoreStatus?>,
    manager: KeepShareManager,
    listBusy: MutableState<Boolean>,
) {
    try {
        val status = withContext(Dispatchers.IO) { mobile.getShareStoreStatus() }
        // A newer refresh has taken over; drop this result.
        if (selectedGroupId.value != mode) return
        // Keeps a selected key only if it is stored and still listed in the new status.
        selectedPubkeys.value =
            selectedPubkeys.value.intersect(
                KeepComposablesKt.groupPubkeysOf(status).intersect(stored).toSet(),
            )
        // Must be read before the next line overwrites it, since it records whether the previous
        // status was Unavailable.
        val recovered = shareStoreStatus.value is ShareStoreStatus.Unavailable
        shareStoreStatus.value = status
        // An unavailable store uses the same message as a refresh that found stored shares.
        val sharesFound = status is ShareStoreStatus.Unavailable || stored.any { it in KeepComposablesKt.groupPubkeysOf(status) }
        Toast.makeText(
            context,
            if (sharesFound) R.string.toast_shares_refreshed else R.string.toast_shares_not_found,
            Toast.LENGTH_SHORT,
        ).show()
        if (status is ShareStoreStatus.Unavailable) return
        // Nothing to report when the store was already readable and no shares are stored.
        if (!recovered && stored.isEmpty()) return
        // Cancellation is rethrown so the coroutine still stops, while any other failure from
        // reportResult is dropped.
        runCatching { manager.reportResult() }.onFailure { if (it is CancellationException) throw it }
    } finally {
        // Runs on every path, including the early returns and cancellation.
        listBusy.value = false
    }
}
