@file:JvmMultifileClass
@file:JvmName("Screens")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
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
import io.privkey.keep.uniffi.SignPolicySelection
import io.privkey.keep.uniffi.SignPolicyStore
import kotlinx.coroutines.launch

/** The onboarding screen: the global sign policy to start with, handed to [onSave]. */
@Composable
fun showPolicyEditor(store: SignPolicyStore, onSave: ResultCallback) {
    var selected by remember { mutableStateOf(store.globalPolicy()) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.onboarding_policy_title), style = MaterialTheme.typography.titleLarge)
        for (policy in SignPolicySelection.entries) {
            Row {
                RadioButton(policy == selected, { selected = policy })
                Text(stringResource(policyTitle(policy)), Modifier.padding(top = 12.dp))
            }
        }
        Button({ onSave.invoke(selected) }) { Text(stringResource(R.string.onboarding_continue)) }
    }
}

private fun policyTitle(policy: SignPolicySelection): Int = when (policy) {
    SignPolicySelection.MANUAL -> R.string.sign_policy_manual
    SignPolicySelection.BASIC -> R.string.sign_policy_basic
    SignPolicySelection.AUTO -> R.string.sign_policy_auto
}

/** The locked app: [unlock] runs the check, and [onUnlocked] follows when it passes. */
@Composable
fun lockedContent(unlock: ResultCallback, onUnlocked: CipherProvider2) {
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.locked_title), style = MaterialTheme.typography.titleLarge)
        Button({
            scope.launch {
                @Suppress("UNCHECKED_CAST")
                if ((unlock as suspend () -> Any?).invoke() == true) onUnlocked.invoke()
            }
        }) { Text(stringResource(R.string.locked_unlock)) }
    }
}

/** The app could not start: [message] says why. */
@Composable
fun errorScreen(message: String) {
    Column(Modifier.padding(16.dp)) {
        Text(message)
    }
}
