@file:JvmMultifileClass
@file:JvmName("Screens")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.privkey.keep.R

/** The connection request's note under the client key (ConnectionRequestScreens). */
val connectNoteContent: @Composable () -> Unit = {
    Text(stringResource(R.string.nostrconnect_trust_note), Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
}

/** The connection request's reject button text. */
val connectRejectContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.button_reject)) }

/** The connection request's approve button text. */
val connectApproveContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.nip55_approve)) }
