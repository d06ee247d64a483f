package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.privkey.keep.R

/** The labels of the relay health panel's buttons. */
object RelayHealthButtonContents {
    @JvmField
    val retryContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.relay_health_retry)) }

    @JvmField
    val dismissContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.relay_health_dismiss)) }

    @JvmField
    val reconnectContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.relay_health_reconnect)) }
}
