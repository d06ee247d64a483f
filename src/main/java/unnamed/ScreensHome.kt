/*
 * Composes the home and import screens, which join the other files under the Java class Screens.
 * home loads a HomeShares snapshot and the relay URLs on the IO dispatcher each time its reload
 * counter changes. Every share action goes through run, which calls the core off the main thread
 * and then bumps that counter. importShare keeps a mode (share, nsec or seed words) and a seed
 * step, and each storing path goes through store, which shows importError's message on failure and
 * calls onDone on success. storageCipher supplies the AES-GCM cipher used to remove unreadable
 * shares and discard quarantined ones.
 */
@file:JvmMultifileClass
@file:JvmName("Screens")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.uniffi.ConnectionStatus
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.ShareStoreStatus
import io.privkey.keep.uniffi.StoredShareInfo
import javax.crypto.Cipher
import javax.crypto.SecretKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the home screen lists: the stored shares, the active one, and the shares that don't read. */
private class HomeShares(
    val shares: List<StoredShareInfo>,
    val activeKey: String?,
    val unreadable: List<String>,
    val quarantined: List<String>,
)

/**
 * Builds the snapshot from four core calls. Only the active-share lookup is guarded, so its
 * failure leaves activeKey null, while a failure in any other call reaches the caller. A store
 * status other than SomeUnreadable yields no unreadable keys.
 */
private fun readShares(mobile: KeepMobile): HomeShares = HomeShares(
    mobile.listShares(),
    runCatching { mobile.getActiveShare()?.groupPubkey }.getOrNull(),
    (mobile.shareStoreStatus() as? ShareStoreStatus.SomeUnreadable)?.groupPubkeys ?: emptyList(),
    mobile.listQuarantinedShares(),
)

/**
 * The home screen: the sign policy, the stored shares (switch the active one, rename, mark backed
 * up, copy the key, delete), the shares that don't read (remove, discard), and the relays' health
 * with reconnect and dismiss. [onImport] opens the import screen.
 */
@Composable
fun home(app: KeepMobileApp, onImport: () -> Unit) {
    // Without a core or share manager the screen draws nothing.
    val mobile = app.keepMobile ?: return
    val manager = app.keepShareManager ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A counter read only by the LaunchedEffect below; incrementing it reruns the loading.
    var reload by remember { mutableIntStateOf(0) }
    // Null until the first load finishes and again after a failed read.
    var listed by remember { mutableStateOf<HomeShares?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Holds the group key of the share whose rename field is open, so at most one field shows at a
    // time.
    var renaming by remember { mutableStateOf<String?>(null) }
    var newName by remember { mutableStateOf("") }
    // Holds the group key of the share whose delete confirmation is open; null hides every
    // confirmation.
    var deleting by remember { mutableStateOf<String?>(null) }
    // Once set, nothing in this screen resets it, so the relay card stays hidden while the screen
    // is composed.
    var relaysDismissed by remember { mutableStateOf(false) }
    var relayUrls by remember { mutableStateOf<List<String>?>(null) }
    // The core's live state; its relays and connection status feed the relay card.
    val live by app.keepLiveState.collectAsState()
    // The relay card takes its callbacks as MutableState holders. Retry and reconnect both restart
    // share sync.
    val restart = remember { mutableStateOf<() -> Unit>({ app.restartShareSync() }) }
    val dismiss = remember { mutableStateOf<() -> Unit>({ relaysDismissed = true }) }
    // Runs on first composition and whenever reload changes. A failed read sets the error and
    // leaves listed null, and the relay URLs are fetched afterwards either way.
    LaunchedEffect(reload) {
        listed = withContext(Dispatchers.IO) { runCatching { readShares(mobile) } }
            .onFailure { error = context.getString(R.string.home_action_failed) }.getOrNull()
        relayUrls = withContext(Dispatchers.IO) { app.fetchFrostRelays() }
    }
    // Runs one core call off the main thread, then lists the shares again; a failure is shown.
    val run: (suspend () -> Unit) -> Unit = { call ->
        scope.launch {
            // Each run replaces the error: success clears it, and a failure shows the generic
            // message rather than the core's own.
            error = withContext(Dispatchers.IO) { runCatching { call() }.exceptionOrNull() }
                ?.let { context.getString(R.string.home_action_failed) }
            // Runs after success or failure alike, so the list is reread after every call.
            reload++
        }
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.home_title), style = MaterialTheme.typography.titleLarge)
        app.signPolicyStore?.let {
            Text(stringResource(R.string.home_policy, stringResource(policyTitle(it.globalPolicy()))))
        }
        Text(stringResource(if (app.isKillSwitchOn()) R.string.home_signing_off else R.string.home_signing_on))
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

        // Copied to a local val so the non-null checks below can smart-cast; listed is a delegated
        // property.
        val shares = listed
        // The active share's key, to copy.
        shares?.shares?.firstOrNull { it.groupPubkey == shares.activeKey }?.let { active ->
            val panel = PubkeyDisplayContent()
            panel.headerText = active.name
            panel.context = context
            panel.showHint = true
            panel.pubkey = active.groupPubkey
            // Caps the active-share card at 480 dp tall.
            Card(Modifier.fillMaxWidth().heightIn(max = 480.dp)) { javaContent(panel) }
        }
        Text(stringResource(R.string.home_shares_title), style = MaterialTheme.typography.titleMedium)
        // Shown only after a successful read with no shares; while loading or after a failure,
        // nothing is listed.
        if (shares != null && shares.shares.isEmpty()) Text(stringResource(R.string.home_no_shares))
        shares?.shares?.forEach { share ->
            val key = share.groupPubkey
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(share.name, style = MaterialTheme.typography.titleSmall)
                    Text(key, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
                    Text(stringResource(R.string.home_share_threshold, share.threshold.toInt(), share.totalShares.toInt()))
                    if (key == shares.activeKey) Text(stringResource(R.string.home_share_active))
                    if (!share.didBackup) Text(stringResource(R.string.home_share_not_backed_up), color = MaterialTheme.colorScheme.error)
                    // Only the share whose key matches renaming shows the rename field.
                    if (renaming == key) {
                        OutlinedTextField(newName, { newName = it }, label = { Text(stringResource(R.string.home_share_name)) }, singleLine = true)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Button({
                                // A blank name keeps the field open and shows an error. Otherwise
                                // the field closes first, and the share is renamed by its current
                                // name, not its key.
                                if (newName.isBlank()) {
                                    error = context.getString(R.string.home_name_empty)
                                } else {
                                    val name = newName.trim()
                                    renaming = null
                                    run { mobile.renameShare(share.name, name) }
                                }
                            }) { Text(stringResource(R.string.home_save)) }
                            TextButton({ renaming = null }) { Text(stringResource(R.string.home_cancel)) }
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (key != shares.activeKey) {
                            // Switching the active share restarts share sync in the same call,
                            // before the list reloads.
                            Button({ run { mobile.setActiveShare(key); app.restartShareSync() } }) {
                                Text(stringResource(R.string.home_share_use))
                            }
                        }
                        // Opening rename fills the field with the current name and clears any
                        // shown error.
                        OutlinedButton({ renaming = key; newName = share.name; error = null }) { Text(stringResource(R.string.home_share_rename)) }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (!share.didBackup) {
                            OutlinedButton({ run { mobile.markShareBackedUp(key) } }) { Text(stringResource(R.string.home_share_mark_backed_up)) }
                        }
                        // This only opens the confirmation; the confirm button below does the
                        // removal.
                        TextButton({ deleting = key }) { Text(stringResource(R.string.home_share_delete)) }
                    }
                    if (deleting == key) {
                        Text(stringResource(R.string.home_share_delete_confirm, share.name))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Deleting is cleared before the call, so the confirmation closes even
                            // if the delete fails.
                            Button({ deleting = null; run { manager.deleteShare(key) } }) { Text(stringResource(R.string.home_share_delete_yes)) }
                            TextButton({ deleting = null }) { Text(stringResource(R.string.home_cancel)) }
                        }
                    }
                }
            }
        }
        shares?.unreadable?.forEach { key ->
            Text(stringResource(R.string.home_share_unreadable, key))
            // Removal goes through the manager with a cipher of the share storage's key; the list
            // reloads afterwards like any other action.
            OutlinedButton({ run { manager.removeUnreadableShare(storageCipher(manager), key) } }) { Text(stringResource(R.string.home_share_remove)) }
        }
        shares?.quarantined?.forEach { key ->
            Text(stringResource(R.string.home_share_quarantined, key))
            // The first commit's discard job, under a cipher of the share storage's key.
            OutlinedButton({ run { QuarantineDiscardJob(manager, storageCipher(manager), key)() } }) { Text(stringResource(R.string.home_share_discard)) }
        }
        // onImport is handed to the button as its click action, unchanged.
        Button(onImport) { Text(stringResource(R.string.home_import)) }

        // The relays configured for the active share, with their health reported by the core.
        if (relayUrls != null && !relaysDismissed) {
            // The card appears once relayUrls holds a list and until it is dismissed. Details show
            // only while the connection status is Error.
            val panel = RelayHealthContent()
            panel.relayUrls = relayUrls
            panel.healthReports = live?.relays
            // No error messages are passed; problems reach the card only through the health
            // reports.
            panel.errorMessages = emptyList<String>()
            panel.showDetails = live?.connectionStatus is ConnectionStatus.Error
            panel.onRetry = restart
            panel.onReconnect = restart
            panel.onDismiss = dismiss
            Card(Modifier.fillMaxWidth()) { javaContent(panel) }
        }
    }
}

/** Shows the first commit's [panel] in a group of its own; the 1 makes it draw on every pass. */
@Composable
private fun ColumnScope.javaContent(panel: Function3<Any?, Composer, Int, Any?>) {
    // The surrounding column scope goes in as the panel's first argument, with the current
    // composer passed explicitly.
    panel.invoke(this, currentComposer, 1)
}

/** An AES-GCM cipher of the key [manager]'s share storage is sealed with. */
internal fun storageCipher(manager: KeepShareManager): Cipher =
    ShareManager.createGcm(manager.shareStore.keyStore.getKey(manager.shareStore.keyAlias, null) as SecretKey)

/** The message for a share or key the core would not store. */
private fun importError(e: Throwable): Int = when (e) {
    is KeepMobileException.KeyAlreadyStored -> R.string.key_already_stored
    is KeepMobileException.ShareAlreadyStored -> R.string.share_already_stored
    is KeepMobileException.GroupShareAlreadyStored -> R.string.group_already_has_share
    is KeepMobileException.InvalidShare, is KeepMobileException.InvalidInput -> R.string.import_rejected
    else -> R.string.share_storage_failed
}

/**
 * The import screen: a share as text (kshare1...), an nsec, or an account from seed words, stored
 * under the name typed. A share text is checked against the kshare format before the core sees
 * it. Seed words go through their steps: new words are shown, then typed again to confirm them
 * (words already held are typed at once). [onDone] follows a stored share.
 */
@Composable
fun importShare(app: KeepMobileApp, onDone: () -> Unit) {
    // Without a core the screen draws nothing.
    val mobile = app.keepMobile ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The screen opens in share mode.
    var mode by remember { mutableIntStateOf(IMPORT_SHARE) }
    var text by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    // A MutableState that StateSetter writes; the seed-word branch below draws according to its
    // value.
    val step = remember { mutableStateOf(SeedStep.SETUP) }
    // Holds newly generated words. It is null when the user enters words they already hold, and
    // then the confirm step does no comparison.
    var words by remember { mutableStateOf<String?>(null) }
    // Moves the seed words to the step StateSetter [kind] sets.
    val stepTo: (Int) -> Unit = { kind -> StateSetter(kind.toByte()).also { it.state = step }.invoke(); error = null }
    // Runs [call] off the main thread; a failure is shown, a stored share ends the screen.
    val store: (() -> Any?) -> Unit = { call ->
        busy = true
        scope.launch {
            // busy was set before launch and is cleared once the call returns. Until then, Import
            // and Scan stay disabled.
            val stored = withContext(Dispatchers.IO) { runCatching { call() } }
            busy = false
            // let yields Unit after setting the error, so onDone runs only when there was no
            // exception.
            stored.exceptionOrNull()?.let { error = context.getString(importError(it)) } ?: onDone()
        }
    }
    // Returns true for a blank name and sets the error as it does, so callers just test it before
    // storing.
    val nameMissing: () -> Boolean = { name.isBlank().also { if (it) error = context.getString(R.string.home_name_empty) } }
    // Stores the share or nsec typed or scanned, once it is named and a share reads as a kshare.
    val submit: () -> Unit = {
        val input = text.trim()
        if (!nameMissing()) {
            // The validator's untyped result is compared with true, so any other value, null
            // included, counts as invalid.
            if (mode == IMPORT_SHARE && KshareFormatValidator.INSTANCE.invoke(input) != true) {
                error = context.getString(R.string.import_invalid_kshare)
            } else {
                // An nsec goes to the core as the UTF-8 bytes of the trimmed text. A share goes as
                // the trimmed text with an empty second argument. Both use the trimmed name.
                store { if (mode == IMPORT_NSEC) mobile.importNsec(input.toByteArray(), name.trim()) else mobile.importShare(input, "", name.trim()) }
            }
        }
    }
    var scanning by remember { mutableStateOf(false) }
    // While scanning, the scan screen replaces the whole form, and return skips the rest of this
    // composition.
    if (scanning) {
        // A code read fills the share text and imports it as the Import button does.
        renderScanScreen(stringResource(R.string.import_scan_title), { scanned ->
            scanning = false
            // The scan button shows only in share mode, so submit applies the kshare check to the
            // scanned text.
            text = scanned
            submit()
        }, { error?.let { Text(it, color = MaterialTheme.colorScheme.error) } }, !busy) { scanning = false }
        return
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.import_title), style = MaterialTheme.typography.titleLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton({ mode = IMPORT_SHARE; error = null }, enabled = mode != IMPORT_SHARE) { Text(stringResource(R.string.import_as_share)) }
            OutlinedButton({ mode = IMPORT_NSEC; error = null }, enabled = mode != IMPORT_NSEC) { Text(stringResource(R.string.import_as_nsec)) }
            OutlinedButton({ mode = IMPORT_SEED; error = null }, enabled = mode != IMPORT_SEED) { Text(stringResource(R.string.import_as_seed)) }
        }
        // The name field shows in share and nsec modes, and in seed mode only at the setup step,
        // where nameMissing checks it.
        if (mode != IMPORT_SEED || step.value == SeedStep.SETUP) {
            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.home_share_name)) }, singleLine = true)
        }
        // Share and nsec input and the seed confirmation share one text state. Changing mode keeps
        // what was typed.
        if (mode != IMPORT_SEED) {
            OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(if (mode == IMPORT_NSEC) R.string.import_nsec_label else R.string.import_share_label)) })
        } else if (step.value == SeedStep.SEED_WORDS) {
            Text(stringResource(R.string.import_seed_write_down))
            Text(words.orEmpty(), fontFamily = FontFamily.Monospace)
        } else if (step.value == SeedStep.CONFIRM) {
            // The prompt depends on whether words were generated and must be confirmed, or are
            // being entered.
            Text(stringResource(if (words != null) R.string.import_seed_confirm else R.string.import_seed_enter))
            OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.import_seed_label)) })
        }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (mode != IMPORT_SEED) {
            Button(submit, enabled = !busy) { Text(stringResource(R.string.import_button)) }
            if (mode == IMPORT_SHARE) {
                OutlinedButton({ error = null; scanning = true }, enabled = !busy) { Text(stringResource(R.string.import_scan)) }
            }
        } else when (step.value) {
            SeedStep.SETUP -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button({
                    if (!nameMissing()) {
                        scope.launch {
                            // Asks the core for 12 words and decodes the returned bytes as a UTF-8
                            // string. On success the words are kept and StateSetter kind 7 sets
                            // the step; any failure shows the generic message.
                            val made = withContext(Dispatchers.IO) { runCatching { String(mobile.generateMnemonic_WZ4Q5Ns(12)) } }
                            made.onSuccess { words = it; stepTo(7) }.onFailure { error = context.getString(R.string.home_action_failed) }
                        }
                    }
                }) { Text(stringResource(R.string.import_seed_new)) }
                // Entering held words clears words, so the confirm step skips the comparison, and
                // empties the text field before StateSetter kind 8 runs.
                OutlinedButton({ if (!nameMissing()) { words = null; text = ""; stepTo(8) } }) { Text(stringResource(R.string.import_seed_have)) }
            }
            SeedStep.SEED_WORDS -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Empties the field so the confirmation starts blank.
                Button({ text = ""; stepTo(8) }) { Text(stringResource(R.string.import_seed_written)) }
                TextButton({ stepTo(9) }) { Text(stringResource(R.string.import_back)) }
            }
            SeedStep.CONFIRM -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button({
                    // Whitespace is normalised before comparing: trimmed, split on runs of spaces
                    // or newlines, and rejoined with single spaces. For example, "  a\n b  c "
                    // becomes "a b c".
                    val typed = text.trim().split(Regex("\\s+")).joinToString(" ")
                    val expected = words
                    // A mismatch is possible only with generated words; held words go straight to
                    // the core.
                    if (expected != null && typed != expected) {
                        error = context.getString(R.string.import_seed_mismatch)
                    } else {
                        // The normalised phrase goes to the core as UTF-8 bytes, with the trimmed
                        // name and an empty third argument.
                        store { mobile.createAccountFromMnemonic(typed.toByteArray(), name.trim(), "") }
                    }
                }, enabled = !busy) { Text(stringResource(R.string.import_button)) }
                // Back uses StateSetter kind 10 after generated words and kind 9 for held words,
                // the same kind as Back from the word display.
                TextButton({ if (words != null) stepTo(10) else stepTo(9) }) { Text(stringResource(R.string.import_back)) }
            }
        }
    }
}

/**
 * Values of mode, only compared with each other, so just their distinctness matters.
 */
private const val IMPORT_SHARE = 0
private const val IMPORT_NSEC = 1
private const val IMPORT_SEED = 2
