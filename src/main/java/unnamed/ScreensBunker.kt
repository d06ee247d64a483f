/*
 * Composes the bunker screen; its functions join the other files under the Java class Screens.
 * bunkerScreen turns the switch's result into a config save followed by starting or stopping
 * BunkerService, and hands drawing to KeepUiKt.ShowDiagnosticsScreen. bunkerSection reads
 * BunkerService's status, URL and last-error flows, and rebuilds its client list from the core's
 * config and the running service whenever status changes. A revoke edits the running service's
 * client sets and the core's config, then rebuilds the list.
 */
@file:JvmMultifileClass
@file:JvmName("Screens")

package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.privkey.keep.R
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.BunkerHandler
import io.privkey.keep.uniffi.BunkerStatus
import io.privkey.keep.uniffi.KeepMobile
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bunker screen: KeepUiKt.ShowDiagnosticsScreen over the status BunkerService publishes. Its
 * switch saves the bunker config enabled and starts BunkerService, or saves it disabled and stops
 * the service (as KeepMobileApp starts it for an enabled config); [onBack] leaves the screen.
 */
@Composable
fun bunkerScreen(mobile: KeepMobile, onBack: () -> Unit) {
    // The coroutine in onDone uses this after the click, for the toast and for starting or
    // stopping the service.
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    // Each new status recomposes this screen and is passed down to ShowDiagnosticsScreen.
    val status by BunkerService.status.collectAsState()
    // This is resolved during composition because stringResource is composable and cannot be
    // called inside the coroutine below.
    val failed = stringResource(R.string.bunker_config_apply_failed)
    // The wanted switch state arrives untyped and is cast to Boolean. The save runs first, so the
    // service is started or stopped only after the config holds the new enabled flag.
    val onDone = ResultCallback { enabled ->
        scope.launch {
            // runCatching stops a failed save from ending the coroutine with an exception. On
            // failure only the toast shows, and neither start nor stop runs, so the service keeps
            // its current state.
            val saved = runCatching {
                BunkerConfigSaver.saveBunkerConfigWithRetry(mobile) { copy(enabled = enabled as Boolean) }
            }
            when {
                saved.isFailure -> Toast.makeText(context, failed, Toast.LENGTH_SHORT).show()
                enabled as Boolean -> BunkerService.start(context)
                else -> BunkerService.stop(context)
            }
        }
    }
    // ShowDiagnosticsScreen takes the composer and a flags value of 0 as plain arguments.
    // CipherProvider2 wraps onBack as its back action.
    KeepUiKt.ShowDiagnosticsScreen(mobile, stringResource(R.string.bunker_title), status, onDone, CipherProvider2 { onBack() }, currentComposer, 0)
}

/**
 * ShowDiagnosticsScreen's content: [bunkerName] and the bunker's [status], the switch handing the
 * wanted state to [onDone], the bunker URL while it runs (to copy), its last error, and the
 * clients (authorized in the bunker config or connected to the running service), each revoked
 * as BunkerControl.revokeClient does it. [navigator] goes back.
 */
@Composable
fun bunkerSection(mobile: KeepMobile, bunkerName: String, status: BunkerStatus, onDone: (Any?) -> Any?, navigator: () -> Any?) {
    val scope = rememberCoroutineScope()
    // URL and error follow BunkerService's flows, so a new value recomposes the section without a
    // reload.
    val url by BunkerService.bunkerUrl.collectAsState()
    val error by BunkerService.lastError.collectAsState()
    // Merged client keys. The list stays empty until the first reload finishes.
    var clients by remember { mutableStateOf(emptyList<String>()) }
    var revokeError by remember { mutableStateOf<String?>(null) }
    // Runs on the IO dispatcher and treats an unreadable config as having no clients. It appends
    // the running service's connected clients, lowercases everything and drops duplicates. For
    // example, config [AB] plus connected [ab] gives [ab].
    suspend fun reload() {
        clients = withContext(Dispatchers.IO) {
            val authorized = runCatching { mobile.getBunkerConfig().authorizedClients }.getOrDefault(emptyList())
            (authorized + BunkerService.instance?.connectedClients.orEmpty()).map { it.lowercase(Locale.ROOT) }.distinct()
        }
    }
    // Reloads on first composition and on every status change, so clients appear or disappear as
    // the bunker starts and stops.
    LaunchedEffect(status) { reload() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton({ navigator() }) { Text(stringResource(R.string.import_back)) }
            Text(bunkerName, style = MaterialTheme.typography.titleLarge)
        }
        // The whole row toggles. Its value is on for any status other than STOPPED, and a tap
        // hands the negated value to onDone. The Switch gets no change handler, so only the row
        // reacts.
        Row(Modifier.toggleable(status != BunkerStatus.STOPPED) { onDone(it) }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.bunker_enabled), Modifier.weight(1f))
            Switch(status != BunkerStatus.STOPPED, null)
        }
        Text(stringResource(R.string.bunker_status, status.name))
        // As the first commit's section: the URL only while the bunker runs.
        url?.takeIf { status == BunkerStatus.RUNNING }?.let {
            // The URL is both the text shown and the value copied.
            copyableField(stringResource(R.string.bunker_uri_label), it, null, it, true)
        }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Text(stringResource(R.string.bunker_clients), style = MaterialTheme.typography.titleMedium)
        // Also shown before the first reload completes.
        if (clients.isEmpty()) Text(stringResource(R.string.bunker_clients_none))
        for (client in clients) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(client, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                TextButton({
                    scope.launch {
                        // Holds the failure's message, or null on success, so a successful revoke
                        // clears an earlier error.
                        revokeError = withContext(Dispatchers.IO) {
                            runCatching {
                                // With a running service, the client first leaves its connected
                                // and trusted sets; with no instance, only the core revoke runs.
                                BunkerService.instance?.let { it.connectedClients.remove(client); it.trustedClients.remove(client) }
                                // use closes the handler whether revokeClient returns or throws.
                                BunkerHandler(mobile).use { it.revokeClient(client) }
                            }.exceptionOrNull()?.message
                        }
                        // Runs whether or not the revoke succeeded, so the list shows what the
                        // config and service now hold.
                        reload()
                    }
                }) { Text(stringResource(R.string.bunker_client_revoke)) }
            }
        }
        revokeError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
