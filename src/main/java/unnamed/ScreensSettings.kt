/*
 * Settings screens over the core and local stores: relays, proxy and certificate pins, security,
 * background work, signing policy, app permissions, the audit log and diagnostics. Most screens
 * read their current values into remembered state when first shown. They write changes through the
 * core, a store or shared preferences, and often read the value back so the screen shows what was
 * stored. Host lookups, the StrongBox probe, audit-log pages and kill-switch changes run in
 * coroutines, several of them on the IO dispatcher through runSuspend or withContext.
 * relayInputError and exportLog are plain functions that these screens call.
 */
@file:JvmMultifileClass
@file:JvmName("Screens")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import io.privkey.keep.R
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.service.KeepAliveService
import java.io.File
import io.privkey.keep.nip55.Nip55Database
import io.privkey.keep.uniffi.CertificatePin
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.ProxyConfigInfo
import io.privkey.keep.uniffi.RelayConfigInfo
import io.privkey.keep.uniffi.SignPolicySelection
import io.privkey.keep.uniffi.SignPolicyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The relays: the FROST and profile relays of [shareKey] and the bunker relays (kept under no
 * account), each list saved through saveRelayConfig and read back from the core. A relay is added
 * only when [classify] finds its host reachable (it resolves the host, off the main thread).
 */
@Composable
fun relaySettings(mobile: KeepMobile, shareKey: String?, classify: (String) -> HostReachability = HostAddressUtils::classifyHost) {
    // The share's relay config is read once, on first composition. After that, only save refreshes
    // it.
    var config by remember { mutableStateOf(mobile.getRelayConfig(shareKey)) }
    // Bunker relays come from the config with a null key.
    var bunker by remember { mutableStateOf(mobile.getRelayConfig(null).bunkerRelays) }
    var error by remember { mutableStateOf<String?>(null) }
    // Reads the stored config for key and applies change to it before saving, so the other lists
    // in the same config are kept. Both lists are then read back whether or not the save threw.
    // error is set to the exception's message, or null after a success.
    fun save(key: String?, change: (RelayConfigInfo) -> RelayConfigInfo) {
        error = runCatching { mobile.saveRelayConfig(key, change(mobile.getRelayConfig(key))) }.exceptionOrNull()?.message
        config = mobile.getRelayConfig(shareKey)
        bunker = mobile.getRelayConfig(null).bunkerRelays
    }
    // The three lists share one error line. A later successful save clears it.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.relays_title), style = MaterialTheme.typography.titleLarge)
        // Frost and profile relays are saved under shareKey, bunker relays under no key.
        relayList(R.string.relays_frost, config.frostRelays, classify) { list -> save(shareKey) { it.copy(frostRelays = list) } }
        relayList(R.string.relays_profile, config.profileRelays, classify) { list -> save(shareKey) { it.copy(profileRelays = list) } }
        relayList(R.string.relays_bunker, bunker, classify) { list -> save(null) { it.copy(bunkerRelays = list) } }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * One titled relay list with remove buttons and an add field. Each list has its own input and
 * error state.
 */
@Composable
private fun relayList(title: Int, relays: List<String>, classify: (String) -> HostReachability, onChange: (List<String>) -> Unit) {
    val scope = rememberCoroutineScope()
    var input by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<Int?>(null) }
    Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
    for (relay in relays) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(relay, Modifier.weight(1f))
            // Removing builds a new list without the first entry equal to this relay and hands it
            // to onChange, which saves it.
            TextButton({ onChange(relays - relay) }) { Text(stringResource(R.string.relays_remove)) }
        }
    }
    OutlinedTextField(input, { input = it }, label = { Text(stringResource(title)) }, singleLine = true)
    error?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error) }
    Button({
        val (problem, url) = relayInputError(input, relays)
        // A format error is shown at once, and the host is not looked up.
        error = problem
        if (problem == null) {
            scope.launch {
                // The host check runs on the IO dispatcher because classify resolves the host.
                when (withContext(Dispatchers.IO) { classify(url) }) {
                    HostReachability.REACHABLE -> {
                        // Only a reachable host is added, and the input is cleared. For an
                        // internal or unresolvable host the text stays in the field for
                        // correction.
                        onChange(relays + url)
                        input = ""
                    }
                    HostReachability.INTERNAL -> error = R.string.relays_error_internal
                    HostReachability.UNRESOLVABLE -> error = R.string.relays_error_unresolvable
                }
            }
        }
    }) { Text(stringResource(R.string.relays_add)) }
}

/**
 * The checks of the relay input (DispatchTask kind 1): a scheme other than wss:// is refused,
 * wss:// is added when missing, then the length, the host, an all-numeric host as IPv4, the port
 * (1 to 65535) and a relay already listed under another spelling. Gives the error and the URL.
 */
fun relayInputError(input: String, existing: List<String>): Pair<Int?, String> {
    var url = input.trim()
    if (url.contains("://") && !url.startsWith("wss://")) return R.string.relays_error_scheme to url
    if (!url.startsWith("wss://")) url = "wss://$url"
    // The length is counted after the prefix has been added.
    if (url.length > 256) return R.string.relays_error_length to url
    if (!HostAddressUtils.wssUrlPattern.matches(url)) return R.string.relays_error_host to url
    val host = url.substringAfter("://").substringBefore('/').substringBefore(':')
    // If every dot-separated label matches NUMERIC_PATTERN, the host is treated as IPv4 and
    // refused when normalizeIpv4 returns null. A host with any other label skips this check.
    if (host.split('.').all { UrlNormalizer.NUMERIC_PATTERN.matches(it) } && UrlNormalizer.normalizeIpv4(host) == null) {
        return R.string.relays_error_host to url
    }
    // The first :digits after the scheme is taken as the port. Port 0, port 65536 and a number too
    // long for an Int are refused. A URL with no port passes.
    val port = Regex(":(\\d+)").find(url.substringAfter("://"))
    if (port != null && port.groupValues[1].toIntOrNull()?.let { it in 1..65535 } != true) return R.string.relays_error_port to url
    // Entries are compared in canonical form, so two spellings with the same canonical form count
    // as a duplicate.
    val canonical = UrlNormalizer.canonicalize(url)
    if (existing.any { UrlNormalizer.canonicalize(it) == canonical }) return R.string.relays_error_duplicate to url
    return null to url
}

/** The proxy (on or off, its port) and the certificate pins: stage, replace, clear one, clear all, release holds. */
@Composable
fun proxySettings(mobile: KeepMobile) {
    // The saved config is read once. Later saves do not refresh it, but the fields keep what was
    // typed.
    val saved = remember { mobile.getProxyConfig() }
    var enabled by remember { mutableStateOf(saved.enabled) }
    // A stored port of 0 is shown as an empty field.
    var port by remember { mutableStateOf(if (saved.port.toInt() == 0) "" else saved.port.toString()) }
    var pins by remember { mutableStateOf<List<CertificatePin>>(mobile.getCertificatePins()) }
    var host by remember { mutableStateOf("") }
    var spki by remember { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }
    // The invalid-port text is also the fallback when a save failure has no message.
    val saveFailed = stringResource(R.string.proxy_port_invalid)
    val savedText = stringResource(R.string.settings_saved)
    // Runs one pin action and sets message to the failure's message, or to its toString when it
    // has none, or to null after a success. The pin list is read back either way.
    fun pinAction(action: () -> Unit) {
        message = runCatching(action).exceptionOrNull()?.let { it.message ?: it.toString() }
        pins = mobile.getCertificatePins()
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.proxy_title), style = MaterialTheme.typography.titleLarge)
        Row(Modifier.toggleable(enabled) { enabled = it }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.proxy_enabled), Modifier.weight(1f))
            Switch(enabled, null)
        }
        OutlinedTextField(port, { port = it }, label = { Text(stringResource(R.string.proxy_port)) }, singleLine = true)
        Button({
            // Ports 1 to 65535 (KeepActionTask kind 14); without the proxy the port may stay empty.
            val value = port.toIntOrNull()?.takeIf { it in 1..65535 }
            // With the proxy on, an invalid port such as 70000 shows the invalid-port text and
            // nothing is saved. With it off, an empty or invalid port is saved as 0. A core
            // failure shows its own message; a success shows the saved text.
            message = if (value == null && enabled) saveFailed else runCatching {
                mobile.saveProxyConfig(ProxyConfigInfo(enabled, (value ?: 0).toUShort()))
            }.fold({ savedText }, { it.message ?: saveFailed })
        }) { Text(stringResource(R.string.settings_save)) }
        Text(stringResource(R.string.pins_title), style = MaterialTheme.typography.titleMedium)
        if (pins.isEmpty()) Text(stringResource(R.string.pins_none))
        for (pin in pins) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${pin.hostname}  ${pin.spkiHash}", Modifier.weight(1f))
                // Clearing is keyed by the pin's host name alone.
                TextButton({ pinAction { mobile.clearCertificatePin(pin.hostname) } }) { Text(stringResource(R.string.relays_remove)) }
            }
        }
        OutlinedTextField(host, { host = it }, label = { Text(stringResource(R.string.pins_host)) }, singleLine = true)
        OutlinedTextField(spki, { spki = it }, label = { Text(stringResource(R.string.pins_spki)) }, singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Staging and replacing both send the host and SPKI fields trimmed.
            Button({ pinAction { mobile.stageCertificatePin(host.trim(), spki.trim()) } }) { Text(stringResource(R.string.pins_stage)) }
            Button({ pinAction { mobile.replaceCertificatePins(host.trim(), spki.trim()) } }) { Text(stringResource(R.string.pins_replace)) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Releasing a hold uses only the host field. Clearing all needs no input.
            TextButton({ pinAction { mobile.releaseCertificatePinHold(host.trim()) } }) { Text(stringResource(R.string.pins_release)) }
            TextButton({ pinAction { mobile.clearCertificatePins() } }) { Text(stringResource(R.string.pins_clear)) }
        }
        message?.let { Text(it) }
    }
}

/**
 * Security: the kill switch (KeepMobileCommandHandler), the PIN check with its tries and lockout
 * (StateCheckCoroutine over the PIN store), the keystore's level (a StrongBox key probed through
 * EmptyKey) and the biometric timeout.
 */
@Composable
fun securitySettings(mobile: KeepMobile, pins: PinProtectionHelper?, biometric: BiometricTimeoutHelper?) {
    val scope = rememberCoroutineScope()
    // If the kill switch cannot be read, the switch shows as on.
    var killSwitch by remember { mutableStateOf(runCatching { mobile.getKillSwitch() }.getOrDefault(true)) }
    var pin by remember { mutableStateOf("") }
    var pinMessage by remember { mutableStateOf<String?>(null) }
    var newPin by remember { mutableStateOf("") }
    var pinConfirm by remember { mutableStateOf("") }
    var setMessage by remember { mutableStateOf<String?>(null) }
    // Without a timeout helper the timeout is 0 and the timeout options are not shown.
    var timeout by remember { mutableStateOf(biometric?.getTimeout() ?: 0L) }
    var strongBox by remember { mutableStateOf<Boolean?>(null) }
    // Null until the probe returns on the IO dispatcher. The keystore line stays hidden until
    // then.
    LaunchedEffect(Unit) { strongBox = withContext(Dispatchers.IO) { EmptyKey.probeStrongBox() } }
    val unlocked = stringResource(R.string.pin_unlocked)
    val wrong = stringResource(R.string.pin_wrong)
    // The 4 in the message matches the length check on the PIN-setting button below.
    val tooShort = stringResource(R.string.pin_too_short, 4)
    val rejected = stringResource(R.string.pin_rejected)
    val mismatch = stringResource(R.string.pin_mismatch)
    val saveFailed = stringResource(R.string.pin_save_failed)
    // The lockout countdown (TimerPollingCoroutine): whether it runs, the time left, and the
    // tries left once it ends.
    val lockActive = remember { mutableStateOf<Any?>(pins?.isLocked() == true) }
    val lockLeft = remember { mutableStateOf<Any?>(0L) }
    val lockRemaining = remember { mutableStateOf<Any?>(null) }
    val lockResult = remember { mutableStateOf<Any?>(null) }
    // Keyed on lockActive's value, so the countdown restarts whenever the lock state changes.
    if (pins != null) LaunchedEffect(lockActive.value) { TimerPollingCoroutine(pins, lockActive, lockLeft, lockRemaining, lockResult).run() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.security_title), style = MaterialTheme.typography.titleLarge)
        // The new state picks the handler's mode, 4 for on and 2 for off. The switch then shows
        // the state read back from the core, not the one requested.
        Row(Modifier.toggleable(killSwitch) { on ->
            scope.launch {
                runSuspend(KeepMobileCommandHandler(mobile, null, if (on) 4 else 2))
                killSwitch = runCatching { mobile.getKillSwitch() }.getOrDefault(true)
            }
        }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.kill_switch), Modifier.weight(1f))
            Switch(killSwitch, null)
        }
        if (pins != null && pins.isEnabled()) {
            OutlinedTextField(pin, { pin = it }, label = { Text(stringResource(R.string.pin_label)) }, singleLine = true)
            Button({
                scope.launch {
                    // The check gives a Triple of success, lockout and tries left, destructured in
                    // that order.
                    val (ok, isLocked, remaining) = runSuspend(StateCheckCoroutine(pins, pin, null, 2)) as Triple<*, *, *>
                    // A lockout shows no message here, because the countdown line below takes its
                    // place. A wrong PIN formats the tries left into the message.
                    pinMessage = when {
                        ok == true -> unlocked
                        isLocked == true -> null
                        else -> String.format(wrong, remaining)
                    }
                    lockActive.value = isLocked == true
                    // The field is cleared after every attempt, whatever the result.
                    pin = ""
                }
            }) { Text(stringResource(R.string.pin_unlock)) }
            pinMessage?.let { Text(it) }
            if (lockActive.value == true) {
                // Milliseconds are rounded up to whole seconds: 1500 gives 2, 1000 gives 1, 0
                // gives 0.
                Text(stringResource(R.string.pin_locked_out, ((lockLeft.value as Long) + 999L) / 1000L))
            }
        }
        if (pins != null) {
            // Setting or changing the PIN, with PinHelper's checks in its order: length, a refused
            // PIN, the two entries alike; then PinProtectionHelper.setPin saves it.
            Text(stringResource(R.string.pin_text_3), style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(newPin, { newPin = it }, label = { Text(stringResource(R.string.pin_text_1)) }, singleLine = true)
            OutlinedTextField(pinConfirm, { pinConfirm = it }, label = { Text(stringResource(R.string.pin_text_2)) }, singleLine = true)
            Button({
                // setPin runs only when all three checks pass. A true result clears the message;
                // false shows the save-failed text.
                setMessage = when {
                    newPin.length < 4 -> tooShort
                    pins.isPinRejected(newPin) -> rejected
                    newPin != pinConfirm -> mismatch
                    pins.setPin(newPin) -> null
                    else -> saveFailed
                }
                // Both fields are cleared whatever the outcome.
                newPin = ""
                pinConfirm = ""
            }) { Text(stringResource(R.string.pin_text_3)) }
            setMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
        strongBox?.let { Text(stringResource(if (it) R.string.keystore_strongbox else R.string.keystore_tee)) }
        if (biometric != null) {
            Text(stringResource(R.string.biometric_timeout), style = MaterialTheme.typography.titleMedium)
            for (option in BiometricTimeoutHelper.timeoutOptions) {
                // The choice is written straight into the helper's preferences under
                // biometric_timeout, then read back through getTimeout, which decides which button
                // is selected.
                Row(Modifier.selectable(option == timeout) {
                    biometric.prefs.edit().putLong("biometric_timeout", option).apply()
                    timeout = biometric.getTimeout()
                }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(option == timeout, null)
                    // 0 means asking every time. Any other option is in milliseconds and shown in
                    // whole minutes: 300000 shows 5.
                    Text(if (option == 0L) stringResource(R.string.biometric_timeout_always) else stringResource(R.string.biometric_timeout_minutes, option / 60_000L))
                }
            }
        }
    }
}

/**
 * Background work: auto-start (KeepMobileApp starts the relay monitor with the app), the
 * foreground service (KeepAliveService, started or stopped as it is switched, and by
 * KeepMobileApp with the app while on), and the approver's pairing state from [approvals].
 */
@Composable
fun backgroundSettings(autoStart: AutoStartHelper, foregroundService: ForegroundServiceHelper, approvals: ApprovalService?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Auto-start is read directly from the helper's preferences under auto_start_enabled.
    var autoStartOn by remember { mutableStateOf(autoStart.prefs.getBoolean("auto_start_enabled", false)) }
    var foregroundOn by remember { mutableStateOf(foregroundService.isEnabled()) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.background_title), style = MaterialTheme.typography.titleLarge)
        Row(Modifier.toggleable(autoStartOn) { on ->
            autoStart.prefs.edit().putBoolean("auto_start_enabled", on).apply()
            autoStartOn = on
        }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.auto_start), Modifier.weight(1f))
            Switch(autoStartOn, null)
        }
        // The preference is written first, then the service is started or stopped to match, in the
        // same handler.
        Row(Modifier.toggleable(foregroundOn) { on ->
            foregroundService.prefs.edit().putBoolean("foreground_service_enabled", on).apply()
            foregroundOn = on
            val service = Intent(context, KeepAliveService::class.java)
            // Starting uses startForegroundService, so the service is expected to bring itself to
            // the foreground.
            if (on) context.startForegroundService(service) else context.stopService(service)
        }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.foreground_service), Modifier.weight(1f))
            Switch(foregroundOn, null)
        }
        if (approvals != null) {
            // The approver's state is collected as Compose state, so the alert redraws when it
            // changes.
            val state by approvals.observedState.collectAsState()
            // Acknowledging passes the timestamp the alert gives, taken as a Long, and runs in a
            // coroutine.
            state.status?.let { status ->
                renderApproverAlert(status, true) { upTo ->
                    scope.launch { ApprovalService.runInContext(AcknowledgeAlertsAction().apply { owner = approvals; alertTimestamp = upTo as Long }) }
                }
            }
        }
    }
}

/** The signing policy: the global MANUAL/BASIC/AUTO, and an app's override, through [store]. */
@Composable
fun signPolicySettings(store: SignPolicyStore) {
    // Null until the fetch returns, so no policy button is selected at first. A failed fetch
    // leaves it null.
    var global by remember { mutableStateOf<SignPolicySelection?>(null) }
    var app by remember { mutableStateOf("") }
    var override by remember { mutableStateOf<SignPolicySelection?>(null) }
    LaunchedEffect(store) { global = (runSuspend(SignPolicyFetcher(store, null, 0)) as Result<*>).getOrNull() as SignPolicySelection? }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.sign_policy_title), style = MaterialTheme.typography.titleLarge)
        for (policy in SignPolicySelection.entries) {
            // Each choice is stored, then read back from the store, so the selection follows what
            // was saved.
            Row(Modifier.selectable(policy == global) {
                store.setGlobalPolicy(policy)
                global = store.globalPolicy()
            }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(policy == global, null)
                Text(stringResource(policyName(policy)))
            }
        }
        Text(stringResource(R.string.sign_policy_app), style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(app, {
            app = it
            // The override is looked up on each keystroke for the trimmed package name and the
            // sign_event request type. A blank field clears it.
            override = if (it.isBlank()) null else store.appOverride(it.trim(), "sign_event")
        }, label = { Text(stringResource(R.string.sign_policy_app)) }, singleLine = true)
        // The override buttons appear only once a package name has been entered.
        if (app.isNotBlank()) {
            for (policy in SignPolicySelection.entries) {
                Row(Modifier.selectable(policy == override) {
                    // Overrides are set only for sign_event, then read back like the global
                    // policy.
                    store.setAppOverride(app.trim(), "sign_event", policy)
                    override = store.appOverride(app.trim(), "sign_event")
                }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(policy == override, null)
                    Text(stringResource(policyName(policy)))
                }
            }
        }
    }
}

/**
 * The when covers all three selections and maps each to its label resource.
 */
private fun policyName(policy: SignPolicySelection): Int = when (policy) {
    SignPolicySelection.MANUAL -> R.string.sign_policy_manual
    SignPolicySelection.BASIC -> R.string.sign_policy_basic
    SignPolicySelection.AUTO -> R.string.sign_policy_auto
}

/** The NIP-55 apps holding permissions, each revocable, and all of them cleared at once. */
@Composable
fun appPermissions(db: Nip55Database) {
    val scope = rememberCoroutineScope()
    // The store is created once, for as long as this screen stays in composition.
    val store = remember { PermissionStore.create(db) }
    var permissions by remember { mutableStateOf<List<Nip55Permission>>(emptyList()) }
    var confirming by remember { mutableStateOf<String?>(null) }
    // The list is read again after every change, so the screen always shows what the store holds.
    val reload: suspend () -> Unit = { permissions = store.all() }
    LaunchedEffect(db) { reload() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.apps_title), style = MaterialTheme.typography.titleLarge)
        if (permissions.isEmpty()) Text(stringResource(R.string.connected_apps_empty_detail))
        // Permissions are grouped by caller package, giving one row per app with each of its
        // request types and decisions.
        for ((app, granted) in permissions.groupBy { it.callerPackage }) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(app, style = MaterialTheme.typography.titleMedium)
                    for (permission in granted) Text("${permission.requestType}: ${permission.decision}")
                }
                // Revoking first opens the confirmation dialog below for this app.
                TextButton({ confirming = app }) { Text(stringResource(R.string.app_revoke_confirm)) }
            }
        }
        if (permissions.isNotEmpty()) {
            // Clearing all happens without a confirmation and then reloads the list.
            Button({ scope.launch { store.clear(); reload() } }) { Text(stringResource(R.string.apps_clear)) }
        }
    }
    // As ConfirmRevokeDialog asks it: bunker (NIP-46) clients, "nip46:" ids, have their own title and message.
    confirming?.let { app ->
        val bunkerClient = app.startsWith("nip46:")
        // Shown while confirming holds an app. Dismissing it or pressing cancel only clears
        // confirming.
        AlertDialog(
            onDismissRequest = { confirming = null },
            confirmButton = {
                TextButton({
                    // The dialog is closed before the revoke starts. The list reloads once the
                    // revoke has finished.
                    confirming = null
                    scope.launch { store.revoke(app); reload() }
                }) { Text(stringResource(R.string.app_revoke_confirm)) }
            },
            dismissButton = { TextButton({ confirming = null }) { Text(stringResource(R.string.button_cancel)) } },
            title = { Text(stringResource(if (bunkerClient) R.string.bunker_client_revoke_title else R.string.app_revoke_title)) },
            text = { Text(stringResource(if (bunkerClient) R.string.bunker_client_revoke_message else R.string.app_revoke_message, app)) },
        )
    }
}

/**
 * The signing audit log, newest first a page at a time (AuditLogQuery), its chain checked with
 * [key] (AuditLog.verifyChain; no check without a key), and its clearing.
 */
@Composable
fun auditLogScreen(db: Nip55Database, key: ByteArray?) {
    val scope = rememberCoroutineScope()
    val log = remember { AuditLog(db) }
    var rows by remember { mutableStateOf<List<Nip55AuditLog>>(emptyList()) }
    var more by remember { mutableStateOf(false) }
    var verdict by remember { mutableStateOf<String?>(null) }
    val intact = stringResource(R.string.audit_intact)
    val changed = stringResource(R.string.audit_changed)
    val incomplete = stringResource(R.string.audit_incomplete)
    // Reads one page at offset, in a read on the IO dispatcher through AuditLogTransactor.
    suspend fun page(offset: Int): List<Nip55AuditLog> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        AuditLogTransactor(db).read { AuditLogQuery(offset, AUDIT_PAGE).invoke(it) } as List<Nip55AuditLog>
    }
    // more is true only when a full page came back. With exactly 100 rows, two full pages keep the
    // button, and a third tap gets 0 rows and hides it.
    LaunchedEffect(db) { rows = page(0); more = rows.size == AUDIT_PAGE }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.audit_title), style = MaterialTheme.typography.titleLarge)
        if (rows.isEmpty()) Text(stringResource(R.string.audit_none))
        for (row in rows) {
            // Timestamps are in seconds and multiplied to milliseconds for Date. They are
            // formatted in the device's locale and time zone.
            Text("${java.text.DateFormat.getDateTimeInstance().format(java.util.Date(row.timestamp * 1000L))}  ${row.callerPackage}  ${row.requestType}  ${row.decision}")
        }
        if (more) {
            // The next page starts at the number of rows already shown and is appended to them.
            TextButton({ scope.launch { val next = page(rows.size); rows = rows + next; more = next.size == AUDIT_PAGE } }) {
                Text(stringResource(R.string.audit_more))
            }
        }
        if (key != null) {
            Button({
                scope.launch {
                    // The chain is verified on the IO dispatcher with an empty progress callback.
                    val result = withContext(Dispatchers.IO) { log.verifyChain(key) {} }
                    // Tampered, broken and truncated chains share one message with the failing
                    // entry's id. Any other status shows the incomplete text.
                    verdict = when (val status = result.status) {
                        ValidChainStatus -> String.format(intact, result.count)
                        is TamperedChainStatus -> String.format(changed, status.entryId)
                        is BrokenChainStatus -> String.format(changed, status.entryId)
                        is TruncatedChainStatus -> String.format(changed, status.entryId)
                        else -> incomplete
                    }
                }
            }) { Text(stringResource(R.string.audit_verify)) }
            verdict?.let { Text(it) }
        }
        if (rows.isNotEmpty()) {
            // After clearing, the first page is read again, more is turned off and the previous
            // verdict is dropped.
            Button({ scope.launch { log.clearAudit(); rows = page(0); more = false; verdict = null } }) { Text(stringResource(R.string.audit_clear)) }
        }
    }
}

/**
 * Page size for the audit log. A page this full is what turns on the button for more.
 */
private const val AUDIT_PAGE = 50

/**
 * Diagnostics: the state of the core, the bunker and the settings, and their export as a log file
 * in cache/logs (files older than ten minutes dropped) shared through the FileProvider.
 */
@Composable
fun diagnostics(mobile: KeepMobile, startupError: String?) {
    val context = LocalContext.current
    // The bunker's status and last error are read once per composition.
    val bunker = BunkerService.status.value
    val bunkerError = BunkerService.lastError.value
    // listOfNotNull drops the bunker-error and startup-error lines when there is nothing to
    // report. Each core read is wrapped, so a failure shows the exception's text in its line.
    val lines = listOfNotNull(
        "share: " + runCatching { mobile.hasShare() }.getOrElse { it.toString() },
        "kill switch: " + runCatching { mobile.getKillSwitch() }.getOrElse { it.toString() },
        "relays: " + runCatching { mobile.getRelayConfig(null).let { "${it.frostRelays.size} frost, ${it.profileRelays.size} profile, ${it.bunkerRelays.size} bunker" } }.getOrElse { it.toString() },
        "proxy: " + runCatching { mobile.getProxyConfig().let { if (it.enabled) "on, port ${it.port}" else "off" } }.getOrElse { it.toString() },
        "certificate pins: " + runCatching { mobile.getCertificatePins().size }.getOrElse { it.toString() },
        "bunker: $bunker",
        bunkerError?.let { "bunker error: $it" },
        startupError?.let { "startup error: $it" },
    )
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.diagnostics_title), style = MaterialTheme.typography.titleLarge)
        for (line in lines) Text(line)
        Button({
            // The exported text is exactly the lines shown, one per line.
            val uri = exportLog(context, "diagnostics", lines.joinToString("\n"))
            // The read grant lets the receiving app open the content URI.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK is added to the chooser intent before it is started.
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) { Text(stringResource(R.string.diagnostics_export)) }
    }
}

/** Writes [text] to a new file in cache/logs, dropping files older than ten minutes, and gives its content URI. */
fun exportLog(context: Context, tag: String, text: String): Uri {
    // mkdirs creates the logs directory on first use and does nothing when it already exists.
    val dir = File(context.cacheDir, "logs").apply { mkdirs() }
    // Files last modified more than 600,000 ms (ten minutes) ago are deleted before the new one is
    // written.
    val cutoff = System.currentTimeMillis() - 600_000L
    dir.listFiles()?.filter { it.lastModified() < cutoff }?.forEach { it.delete() }
    // nanoTime in the name keeps repeated exports with the same tag in separate files.
    val file = File(dir, "keep-logs-$tag-${System.nanoTime()}.txt").apply { writeText(text) }
    // The authority is the package name followed by .fileprovider.
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}

/** Runs one of the settings' suspend lambdas on the IO dispatcher, as their callers do. */
@Suppress("UNCHECKED_CAST")
private suspend fun runSuspend(block: Any): Any? = withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?)
