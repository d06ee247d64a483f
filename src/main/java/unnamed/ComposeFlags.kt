/*
 * Draws the approval sheet for a remote signing request and maps each PermissionDuration to the
 * string that labels it. showApprovalSheet holds the chosen duration as remembered state and shows
 * one radio button per enum entry. When the user taps reject or approve, it passes the current
 * choice to the matching callback. durationTitle supplies each radio button's label.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import io.privkey.keep.R
import io.privkey.keep.nip55.PermissionDuration

/** Composables of the approval screens. */
object ComposeFlags {
    /**
     * The bunker request waiting for approval: the app, its key, the method with the event kind
     * and content or the HTTP-auth target, and how long the decision is remembered (forever when
     * [rememberChoice] is set, else just this time, until the user picks another).
     */
    @JvmStatic
    @Composable
    fun showApprovalSheet(
        appPubkey: String,
        appName: String,
        method: String,
        eventKind: Int?,
        eventContent: String?,
        rememberChoice: Boolean,
        hasHttpAuth: Boolean,
        httpUrl: String?,
        httpMethod: String?,
        onApprove: (PermissionDuration, (Boolean) -> Unit) -> Unit,
        onReject: (PermissionDuration) -> Unit,
    ) {
        // The initial value is read only on first composition, so a later change to rememberChoice
        // does not reset a duration already held in this state.
        var duration by remember { mutableStateOf(if (rememberChoice) PermissionDuration.FOREVER else PermissionDuration.JUST_THIS_TIME) }
        // The column scrolls because its content can run long: up to twelve lines of event content
        // plus one row for each duration.
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.nip46_approval_title), style = MaterialTheme.typography.titleLarge)
            Text(appName, style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.nostrconnect_client_key_label), style = MaterialTheme.typography.labelMedium)
            Text(appPubkey, fontFamily = FontFamily.Monospace)
            Text(stringResource(R.string.nip46_method_label, method))
            // Only null hides this line, so an event kind of 0 is still shown.
            if (eventKind != null) {
                Text(stringResource(R.string.nip55_event_kind_label) + ": " + eventKind)
            }
            // Both null and empty content hide the heading and the text; longer content is cut off
            // at 12 lines.
            if (!eventContent.isNullOrEmpty()) {
                Text(stringResource(R.string.nip55_content_label), style = MaterialTheme.typography.labelLarge)
                Text(eventContent, maxLines = 12)
            }
            if (hasHttpAuth) {
                // A missing method or URL is formatted as an empty string rather than the word
                // null.
                Text(stringResource(R.string.nip46_http_auth, httpMethod.orEmpty(), httpUrl.orEmpty()))
            }
            Text(stringResource(R.string.nip55_remember), style = MaterialTheme.typography.labelLarge)
            // One row per enum entry, in declaration order. Choosing a row replaces duration, and
            // since duration always holds one of these entries, exactly one radio button shows as
            // selected.
            for (entry in PermissionDuration.entries) {
                Row {
                    RadioButton(entry == duration, { duration = entry })
                    Text(stringResource(durationTitle(entry)), Modifier.padding(top = 12.dp))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton({ onReject(duration) }) { Text(stringResource(R.string.button_reject)) }
                // onApprove also takes a Boolean callback. The sheet passes one that ignores its
                // value, so nothing here reacts to the outcome.
                Button({ onApprove(duration) {} }) { Text(stringResource(R.string.nip55_approve)) }
            }
        }
    }

    /**
     * The when is exhaustive over the enum with no else branch, so adding a PermissionDuration
     * entry stops compilation until that entry is given a string here.
     */
    private fun durationTitle(duration: PermissionDuration): Int = when (duration) {
        PermissionDuration.JUST_THIS_TIME -> R.string.duration_just_this_time
        PermissionDuration.ONE_MINUTE -> R.string.duration_one_minute
        PermissionDuration.FIVE_MINUTES -> R.string.duration_five_minutes
        PermissionDuration.TEN_MINUTES -> R.string.duration_ten_minutes
        PermissionDuration.ONE_HOUR -> R.string.duration_one_hour
        PermissionDuration.ONE_DAY -> R.string.duration_one_day
        PermissionDuration.FOREVER -> R.string.duration_forever
    }
}
