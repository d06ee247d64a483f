/*
 * Small composables that show relay state, approver state and copyable values, each drawn purely
 * from its parameters except for the clipboard write. JvmMultifileClass merges these top-level
 * functions with the others declared under the same JvmName into one ComposeHelpers2 class for
 * Java callers.
 */
@file:JvmMultifileClass
@file:JvmName("ComposeHelpers2")

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import io.privkey.keep.R
import io.privkey.keep.uniffi.ApproverStatus

/** A configured relay: its URL and, when reports exist, its state with the round trip measured. */
@Composable
fun renderRelayRow(url: String, entry: RelayEntry?, state: RelayConnectionState?) {
    // SpaceBetween, together with the URL's weight, gives the URL whatever width the state text
    // leaves free. A long URL therefore wraps instead of pushing the state off the row.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(url, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // A null state shows only the URL, even when the entry carries a round-trip time.
        if (state != null) {
            val text = stringResource(
                when (state) {
                    RelayConnectionState.CONNECTING -> R.string.home_relay_connecting
                    RelayConnectionState.CONNECTED -> R.string.home_relay_connected
                    RelayConnectionState.OFFLINE -> R.string.home_relay_offline
                },
            )
            val rtt = entry?.rttMs
            // For example, a connected relay with rttMs 42 shows the connected text followed by "
            // · 42 ms". A null entry or a null rttMs shows the state text alone.
            Text(if (rtt != null) "$text · $rtt ms" else text, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** A relay host that reported an error. */
@Composable
fun renderRelayHost(host: String) {
    Text(host, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.error)
}

/** A horizontal line; a thickness of 0 and a color of 0 take the theme's. */
@Composable
fun divider(modifier: Modifier? = null, thickness: Float = 0f, color: Long = 0L) {
    // Zero serves as the "use the default" value for both numbers: thickness 0 gives 1 dp, and
    // color 0 gives the scheme's outlineVariant. As a result, a packed value of 0 is never drawn
    // as given.
    HorizontalDivider(
        modifier ?: Modifier,
        if (thickness == 0f) 1.dp else thickness.dp,
        if (color == 0L) MaterialTheme.colorScheme.outlineVariant else Color(color.toULong()),
    )
}

/**
 * [label] over [display] (monospaced when [monospace]), with a button that puts [value] on the
 * clipboard.
 */
@Composable
fun copyableField(label: String, value: String, modifier: Modifier?, display: String, monospace: Boolean) {
    // The context is read during composition so that the click lambda can reach the clipboard
    // service later.
    val context = LocalContext.current
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(display, fontFamily = if (monospace) FontFamily.Monospace else null, style = MaterialTheme.typography.bodyMedium)
        OutlinedButton({
            // The clip's label is the visible label and its text is value, which may differ from
            // what display shows. If the service lookup returns null, the click does nothing.
            context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, value))
        }) { Text(stringResource(R.string.copy_button)) }
    }
}

/**
 * The approver's pairing state, its name, fingerprint and last error, and its alerts; while
 * [enabled], [onResult] acknowledges the alerts up to the newest one's number.
 */
@Composable
fun renderApproverAlert(status: ApproverStatus, enabled: Boolean, onResult: ResultCallback) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(R.string.approver_title), style = MaterialTheme.typography.titleMedium)
        // paired wins over pairing; when neither flag is set, the state reads unpaired.
        Text(stringResource(if (status.paired) R.string.approver_state_paired else if (status.pairing) R.string.approver_state_pairing else R.string.approver_state_unpaired))
        status.label?.let { Text(it) }
        status.fingerprint?.let { Text(it, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall) }
        status.lastError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        for (alert in status.alerts) Text(alert.message)
        if (status.alerts.isNotEmpty()) {
            // The newest alert is the one with the largest seq. For example, with alerts numbered
            // 3, 7 and 5 the callback receives 7L. The button exists only when alerts is
            // non-empty, which keeps maxOf from throwing on an empty list.
            OutlinedButton({ onResult.invoke(status.alerts.maxOf { it.seq }.toLong()) }, enabled = enabled) {
                Text(stringResource(R.string.approver_acknowledge))
            }
        }
    }
}
