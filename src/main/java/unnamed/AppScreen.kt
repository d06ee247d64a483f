/*
 * Routes between the home screen and the settings, key and wallet screens with one route string
 * that rememberSaveable keeps across configuration changes and process recreation. The app object
 * is taken from the activity, and the NIP-55 database is fetched once per app instance and handed
 * to the apps and audit screens. Every route other than home gets a back button above its screen,
 * and the import, bunker and keygen screens can also return home through the callbacks they are
 * given.
 */
@file:JvmName("AppScreenKt")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.SignPolicyStore

/**
 * The main screen: a navigation root over the app's stores and the callbacks SignerScreen hands
 * it. The route "home" shows the home screen; each other route shows one screen and goes back
 * home through the route state.
 */
@OptIn(ExperimentalLayoutApi::class)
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
    // The cast requires the activity to belong to a KeepMobileApp; any other Application throws
    // ClassCastException here.
    val app = activity.application as KeepMobileApp
    var route by rememberSaveable { mutableStateOf("home") }
    // Keyed on app, so the database lookup runs again only if a different application object
    // arrives.
    val db = remember(app) { Nip55Database.getInstance(app) }
    Column {
        // Only the literal "home" hides this button, so a route matched by no branch shows the
        // home content below a back button.
        if (route != "home") TextButton({ route = "home" }) { Text(stringResource(R.string.home_title)) }
        // import, bunker and keygen each get a callback that sets the route back to home;
        // relaySettings gets the share key that is active at this recomposition.
        when (route) {
            "import" -> importShare(app) { route = "home" }
            "relays" -> relaySettings(keepMobile, shareManager.getActiveShareKey())
            "proxy" -> proxySettings(keepMobile)
            "security" -> securitySettings(keepMobile, pinProtection, biometricTimeout)
            "policy" -> signPolicySettings(signPolicyStore)
            "apps" -> appPermissions(db)
            "audit" -> auditLogScreen(db, null)
            "diagnostics" -> diagnostics(keepMobile, app.startupError)
            "bunker" -> bunkerScreen(keepMobile) { route = "home" }
            "background" -> backgroundSettings(autoStart, foregroundService, app.frostManager)
            "export" -> exportShare(app)
            "keygen" -> dkgScreen(app) { route = "home" }
            "backup" -> backupScreen(app)
            "wallets" -> walletScreen(app)
            else -> {
                // The settings screens, one button each, above the home screen.
                FlowRow(Modifier.padding(horizontal = 8.dp)) {
                    // Each button switches to its route, in the order settingsRoutes lists them.
                    for ((to, title) in settingsRoutes) TextButton({ route = to }) { Text(stringResource(title)) }
                }
                // The home screen's callback opens the import route, which has no button in the
                // settings row.
                home(app) { route = "import" }
            }
        }
    }
}

/**
 * Pairs each route key with its title string; each key here has a branch in MainScreen's when, and
 * a key without one would show home content under a back button.
 */
private val settingsRoutes = listOf(
    "relays" to R.string.relays_title, "proxy" to R.string.proxy_title, "security" to R.string.security_title,
    "policy" to R.string.sign_policy_title, "apps" to R.string.apps_title, "audit" to R.string.audit_title,
    "diagnostics" to R.string.diagnostics_title,
    "bunker" to R.string.bunker_title,
    "background" to R.string.background_title,
    "export" to R.string.export_title,
    "keygen" to R.string.dkg_title, "backup" to R.string.backup_title,
    "wallets" to R.string.descriptor_title,
)
