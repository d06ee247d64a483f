@file:JvmName("Checks")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import io.privkey.keep.uniffi.ShareInfo
import io.privkey.keep.uniffi.ShareMetadataInfo

/** The stored share's metadata as the core describes a share, with the group key in hex. */
fun ShareMetadataInfo.toShareInfo(): ShareInfo =
    ShareInfo(name, identifier, threshold, totalShares, groupPubkey.joinToString("") { "%02x".format(it) })

/** Material 3 Card; a null shape, colors or elevation takes the card's default. */
@Composable
fun card(
    modifier: Modifier,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(), elevation ?: CardDefaults.cardElevation(), border, content)
}
