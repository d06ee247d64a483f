package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.privkey.keep.R

/** Button texts of the permission list (NostrConnectPage): an item's remove button and the footer's. */
object ButtonContents {
    @JvmStatic
    val itemButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.app_revoke_confirm)) }

    @JvmStatic
    val footerButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.button_save)) }
}
