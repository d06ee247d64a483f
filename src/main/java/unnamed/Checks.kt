@file:JvmName("Checks")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.privkey.keep.R
import io.privkey.keep.uniffi.ShareInfo
import io.privkey.keep.uniffi.ShareMetadataInfo
import kotlinx.coroutines.launch

/** The stored share's metadata as the core describes a share, with the group key in hex. */
fun ShareMetadataInfo.toShareInfo(): ShareInfo =
    ShareInfo(name, identifier, threshold, totalShares, groupPubkey.joinToString("") { "%02x".format(it) })

/**
 * The PIN prompt while a PIN is set and not yet entered this session: a right PIN calls [onReady],
 * [onDismiss] closes the prompt. [unlockAction], the biometric check when one is required, unlocks
 * too when it passes; [onCreate] is the device credential check.
 */
@Composable
fun showPolicyPrompt(
    pending: PinProtectionHelper,
    onDismiss: CipherProvider2,
    unlockAction: ResultCallback?,
    onReady: CipherProvider2,
    onCreate: ResultCallback?,
) {
    var pin by remember { mutableStateOf("") }
    var wrong by remember { mutableStateOf(false) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.pin_prompt_title), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(pin, { pin = it; wrong = false }, label = { Text(stringResource(R.string.pin_prompt_label)) })
        if (wrong) Text(stringResource(R.string.pin_prompt_wrong))
        Button({ if (pending.check(pin)) onReady.invoke() else wrong = true }) {
            Text(stringResource(R.string.pin_prompt_unlock))
        }
        if (unlockAction != null) {
            val scope = rememberCoroutineScope()
            Button({
                scope.launch {
                    @Suppress("UNCHECKED_CAST")
                    if ((unlockAction as suspend () -> Any?).invoke() == true) onReady.invoke()
                }
            }) { Text(stringResource(R.string.pin_prompt_biometric)) }
        }
        Button({ onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) }
    }
}
