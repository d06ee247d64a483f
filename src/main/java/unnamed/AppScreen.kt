@file:JvmName("AppScreenKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.ComponentActivity
import io.privkey.keep.R
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.SignPolicyStore

/**
 * The main screen: a navigation root over the app's stores and the callbacks SignerScreen hands
 * it. The route "home" shows the home screen; each other route shows one screen and goes back
 * home through the route state.
 */
@Composable
fun MainScreen(
    keepMobile: KeepMobile,
    shareManager: ShareManager,
    signPolicyStore: SignPolicyStore,
    autoStart: AutoStartHelper,
    foregroundService: ForegroundServiceHelper,
    pinProtection: PinProtectionHelper,
    biometricTimeout: BiometricTimeoutHelper,
    relayAuthWhitelist: RelayAuthWhitelist,
    securityLevel: String = "unknown",
    activity: ComponentActivity,
    appCoroutine: SuspendFunction2?,
    appAction: SuspendFunction2?,
    activityAction: ((Any?, Any?, Any?) -> Any?)?,
    availability: BiometricStatus,
    activityTask: ((Any?, Any?, Any?) -> Any?)?,
    firstAppCallback: ResultCallback?,
    secondAppCallback: ResultCallback?,
    thirdAppCallback: ResultCallback?,
    appProvider: CipherProvider2?,
    saveProxyConfig: ResultCallback?,
    replaceCertificatePins: SuspendFunction2?,
    heldRelays: CipherProvider2?,
    releaseCertificatePinHold: ResultCallback?,
    clearAllCertificatePins: CipherProvider2?,
    stageCertificatePin: SuspendFunction2?,
    secondAppAction: SuspendFunction2?,
    dismissPinMismatch: CipherProvider2?,
    appTask: SuspendFunction2?,
    getApproverController: CipherProvider2?,
    isApproverUnreadable: CipherProvider2?,
    resetUnreadableApprover: CipherProvider2?,
    activityFlag: Boolean,
    activityProvider: CipherProvider2?,
    activityFlow: ((Any?, Any?, Any?) -> Any?)?,
    firstActivityJob: SuspendFunction2?,
    secondActivityJob: SuspendFunction2?,
    thirdActivityJob: SuspendFunction2?,
    fourthActivityJob: SuspendFunction2?,
) {
    var route by rememberSaveable { mutableStateOf("home") }
    when (route) {
        else -> HomeContent(keepMobile)
    }
}

/** The home screen until Screens.home joins: the stored shares, each with its group and threshold. */
@Composable
private fun HomeContent(keepMobile: KeepMobile) {
    val shares = remember(keepMobile) { runCatching { keepMobile.listShares() }.getOrDefault(emptyList()) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.home_shares_title), style = MaterialTheme.typography.titleLarge)
        if (shares.isEmpty()) {
            Text(stringResource(R.string.home_no_shares))
        }
        for (share in shares) {
            Text("${share.name} (${share.threshold}/${share.totalShares})")
        }
    }
}
