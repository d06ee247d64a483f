/*
 * Compose screens for key material: a distributed key generation with other participants, an
 * encrypted backup file that can be made, saved, verified and restored, and wallet descriptors
 * with recovery keys. Each screen keeps its form and results in remembered state and runs core
 * work in coroutines, most of it on the IO dispatcher. The outcome is written back into that
 * state, so the screen redraws. A backup goes from createBackup into a held byte array, then into
 * the document the user picks, and the array is zeroed after the write. Picked files go through
 * readBackupFile before verify or restore. The wallet screen lists its descriptors again after
 * each core call by bumping a counter that keys its loading effect.
 */
@file:JvmMultifileClass
@file:JvmName("Screens")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.uniffi.AnnouncedXpubInfo
import io.privkey.keep.uniffi.BackupInfo
import io.privkey.keep.uniffi.DkgConfig
import io.privkey.keep.uniffi.DkgProgressCallback
import io.privkey.keep.uniffi.DkgProgressUpdate
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.Keep_mobileKt
import io.privkey.keep.uniffi.RecoveryTierConfig
import io.privkey.keep.uniffi.WalletDescriptorInfo
import java.security.SecureRandom
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.crypto.Cipher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Key generation with other participants: the DKG screens over the app's [KeepShareManager]. The
 * new share's cipher is unlocked (behind the biometric prompt where the device has one), then the
 * session runs on the core, the bunker paused meanwhile; its progress, result or error replace the
 * form. One session runs at a time (the manager's busy flag, cleared when the session ends).
 */
@Composable
fun dkgScreen(app: KeepMobileApp, onBack: () -> Unit) {
    // Without a share manager the screen draws nothing, and this early return holds on every later
    // composition.
    val manager = app.keepShareManager ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // DkgIdle is the starting state. The progress callback, the session's result and its errors
    // all write here, and the shared screen draws from it.
    var state by remember { mutableStateOf<DkgState>(DkgIdle) }
    // Null until fetchFrostRelays returns on the IO dispatcher. The screen draws nothing until
    // then, through the return where it is built below.
    var relays by remember { mutableStateOf<List<String>?>(null) }
    // The running session's job, kept so the cancel action can stop it. A cancelled session ends
    // in DkgIdle, not in an error.
    var job by remember { mutableStateOf<Job?>(null) }
    LaunchedEffect(Unit) { relays = withContext(Dispatchers.IO) { app.fetchFrostRelays() } }
    // Takes a prompt title, gets the storage cipher and hands the result to onCipher. The cipher
    // goes as it is when biometrics are not available. It goes through the prompt's authentication
    // when they are. It is null when getting the cipher or the prompt throws.
    val onStartDkg = { title: String, onCipher: (Cipher?) -> Unit ->
        scope.launch {
            // A storageCipher that throws becomes null, which skips the prompt and is passed
            // straight on to onCipher.
            val cipher = runCatching { storageCipher(manager) }.getOrNull()
            val biometric = BiometricHelper(context)
            onCipher(
                if (cipher == null || biometric.checkAvailability() != BiometricStatus.AVAILABLE) cipher
                else runCatching { biometric.authenticate(cipher, title, null) }.getOrNull()
            )
        }
        Unit
    }
    // Starts one session with the form's config, the name and a cipher that is already unlocked.
    val runDkg = { config: DkgConfig, name: Any?, cipher: Cipher ->
        if (!manager.busy.compareAndSet(false, true)) {
            state = DkgError(context.getString(R.string.dkg_busy))
        } else {
            // The pending share and the active flag are reset before the run begins.
            manager.pendingShare.set(null)
            manager.active.set(false)
            state = DkgRunning(DkgProgressUpdate.Connecting)
            // The core may report progress from another thread, so each update is posted to the
            // main dispatcher before it replaces the state.
            val progress = DkgProgressCallback { update -> scope.launch(Dispatchers.Main) { state = DkgRunning(update) } }
            // The session key: 32 random bytes as 64 lowercase hex characters, good for 12 minutes.
            val sessionKey = ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
            // The job is stored so that cancel can reach it. Its completion handler runs once the
            // session ends, whether it succeeded, failed or was cancelled.
            job = scope.launch {
                state = try {
                    val info = manager.runWithBunkerPaused {
                        // The expiry is in Unix seconds: a start at 1,000,000 s gives 1,000,720.
                        // The bunker stays paused only while this core call runs.
                        manager.keepMobile.frostRunDkg(config, name as String, sessionKey, System.currentTimeMillis() / 1000 + 720, progress)
                    }
                    // The share is brought up with the unlocked cipher and the group key the core
                    // returned, and only after the run has succeeded.
                    manager.runWithTemporaryShare(cipher, info.groupPubkey)
                    DkgDone(info.name, info.groupPubkey)
                } catch (e: CancellationException) {
                    DkgIdle
                } catch (e: Exception) {
                    // Every other failure shows the same message. The exception's own text is not
                    // shown.
                    DkgError(context.getString(R.string.dkg_failed))
                }
            }.also { session -> session.invokeOnCompletion { cause -> DkgStartCallback().also { it.node = manager }.invoke(cause) } }
        }
    }
    // A null relay list returns here, so nothing is drawn while it loads. The cancel action does
    // nothing when no job has been started.
    DkgScreens.dkgScreen(relays ?: return, onStartDkg, DkgStartCallback(manager), { job?.cancel() }, {}, runDkg, onBack,
        state, currentComposer, 0)
}

/** The largest backup file read, 10 MiB, as the first commit's file import caps it. */
private const val BACKUP_MAX_BYTES = 10L * 1024 * 1024

/**
 * The bytes of the document [uri], or null when it cannot be read; over [BACKUP_MAX_BYTES] throws.
 * The length the provider gives is checked first; an unknown one (-1, or no descriptor to give
 * it) passes there, and the bytes read are checked again.
 */
private fun readBackupFile(context: Context, uri: Uri): ByteArray? {
    // openAssetFileDescriptor can return null or throw. Both cases become -1, like a length the
    // provider does not know, and pass the first check.
    val length = runCatching { context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: -1L
    if (length > BACKUP_MAX_BYTES) throw IllegalArgumentException("too large")
    // A provider that gives no stream yields null. The caller reports that as a read failure.
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
    // The buffer is zeroed before the exception leaves, so the oversized file's contents are not
    // kept in memory.
    if (bytes.size > BACKUP_MAX_BYTES) throw IllegalArgumentException("too large").also { bytes.fill(0) }
    return bytes
}

/**
 * Backup: a backup file of the stored shares under a passphrase of at least the core's minimum
 * length, typed twice (the core's createBackup), saved where the user picks through
 * [CreateDocumentContract] as keep-backup-yyyyMMdd.kbak; a backup file picked (at most 10 MiB) is
 * verified or restored with its passphrase, and what it holds is shown.
 */
@Composable
fun backupScreen(app: KeepMobileApp) {
    // Without the core the screen draws nothing.
    val mobile = app.keepMobile ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The minimum is read from the core once per screen. Both the field's hint and the check on
    // the button use it.
    val minLength = remember { Keep_mobileKt.backupMinPassphraseLength() }
    var passphrase by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }
    // Holds the backup just made, only between createBackup and the save picker's result.
    var made by remember { mutableStateOf<ByteArray?>(null) }
    // The picked file's display name and bytes. Verify and restore both use them with the
    // passphrase in the first field.
    var picked by remember { mutableStateOf<Pair<String, ByteArray>?>(null) }
    // What verify or restore reported. It is cleared when another file is picked.
    var info by remember { mutableStateOf<BackupInfo?>(null) }
    // Runs [call] off the main thread; its message, or [failed] when it throws, is shown.
    val act: (Int, suspend () -> String) -> Unit = { failed, call ->
        scope.launch { message = runCatching { call() }.getOrElse { context.getString(failed) } }
    }
    // The document is created with a raw-bytes MIME type. The suggested file name comes from
    // save.launch below.
    val save = rememberLauncherForActivityResult(CreateDocumentContract().also { it.mimeType = "application/octet-stream" }) { uri ->
        val data = made
        // made is cleared before the write, so a later picker result finds nothing to write.
        made = null
        if (data != null && uri is Uri) act(R.string.backup_save_failed) {
            // The write runs on the IO dispatcher. A null stream throws, and act then shows
            // backup_save_failed.
            withContext(Dispatchers.IO) { context.contentResolver.openOutputStream(uri)!!.use { it.write(data) } }
            // The bytes are zeroed only after the write has succeeded.
            data.fill(0)
            context.getString(R.string.backup_saved)
        }
    }
    val open = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) act(R.string.backup_read_failed) {
            // A file over the cap returns the too-large message straight away. A null read throws
            // IllegalStateException, which act turns into backup_read_failed.
            val bytes = try {
                withContext(Dispatchers.IO) { readBackupFile(context, uri) }
            } catch (e: IllegalArgumentException) {
                return@act context.getString(R.string.backup_too_large)
            } ?: throw IllegalStateException()
            info = null
            // A URI without a last path segment is shown with the name backup.
            picked = (uri.lastPathSegment ?: "backup") to bytes
            ""
        }
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.backup_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.backup_description))
        OutlinedTextField(passphrase, { passphrase = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.backup_passphrase_hint, minLength)) },
            visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(confirm, { confirm = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.backup_passphrase_repeat)) }, visualTransformation = PasswordVisualTransformation())
        // An empty message, which act returns after a pick or after the save picker starts, shows
        // nothing.
        message?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        Button({
            // Length is checked before the match. A short passphrase therefore shows the minimum
            // message even when the two fields differ. Only when both checks pass is message null
            // and the backup started.
            message = when {
                passphrase.length < minLength -> context.getString(R.string.backup_passphrase_min, minLength)
                passphrase != confirm -> context.getString(R.string.backup_passphrase_mismatch)
                else -> null
            }
            if (message == null) act(R.string.backup_failed) {
                // made is set before the picker opens, so the save callback finds the bytes.
                made = withContext(Dispatchers.IO) { mobile.createBackup(passphrase) }
                // BASIC_ISO_DATE formats the day as yyyyMMdd with no separators.
                save.launch("keep-backup-${LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)}.kbak")
                ""
            }
        }) { Text(stringResource(R.string.backup_confirm)) }
        Text(stringResource(R.string.backup_passphrase_warning), style = MaterialTheme.typography.bodySmall)
        // Any MIME type can be picked. The size cap and the core's verify or restore decide what
        // comes through.
        OutlinedButton({ open.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.backup_open)) }
        picked?.let { (name, bytes) ->
            Text(stringResource(R.string.backup_file_title, name))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({
                    // backup_wrong covers any failure of the call, whether the passphrase or the
                    // file caused it.
                    act(R.string.backup_wrong) {
                        info = withContext(Dispatchers.IO) { mobile.verifyBackup(bytes, passphrase) }
                        context.getString(R.string.backup_verified)
                    }
                }) { Text(stringResource(R.string.backup_verify)) }
                Button({
                    act(R.string.backup_wrong) {
                        info = withContext(Dispatchers.IO) { mobile.restoreBackup(bytes, passphrase) }
                        context.getString(R.string.backup_restored)
                    }
                }) { Text(stringResource(R.string.backup_restore)) }
            }
        }
        // The three counts are turned into strings before formatting. createdAt is shown exactly
        // as the core gives it.
        info?.let {
            Text(stringResource(R.string.backup_info_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.backup_info_keys, it.keyCount.toString()))
            Text(stringResource(R.string.backup_info_shares, it.shareCount.toString()))
            Text(stringResource(R.string.backup_info_descriptors, it.descriptorCount.toString()))
            Text(stringResource(R.string.backup_info_created, it.createdAt))
        }
    }
}

/** The extended-key prefixes and the fingerprint form DescriptorScreens' key input accepts. */
private val EXTENDED_KEY_PREFIXES = listOf("xpub", "tpub", "ypub", "zpub", "upub", "vpub", "Ypub", "Zpub", "Upub", "Vpub")
/**
 * Exactly eight hex digits in either case and nothing more: 0a1B2c3D matches, while seven digits
 * or a trailing space do not. The fingerprint field is not trimmed before this check.
 */
private val FINGERPRINT = Regex("^[0-9a-fA-F]{8}$")

/**
 * Wallet descriptors: the group's descriptors (delete), a recovery key announced to the other
 * share holders (an extended public key with a known prefix and an 8-hex fingerprint, as
 * DescriptorScreens checks them), and a new wallet proposed with one recovery tier (threshold 1 to
 * 15, timelock 1 to 120 months). A failure of the core is shown; no share holder reachable says so.
 */
@Composable
fun walletScreen(app: KeepMobileApp) {
    val mobile = app.keepMobile ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each increment restarts the loading effect below, which lists the descriptors again.
    var reload by remember { mutableIntStateOf(0) }
    var wallets by remember { mutableStateOf<List<WalletDescriptorInfo>?>(null) }
    var message by remember { mutableStateOf<String?>(null) }
    var xpub by remember { mutableStateOf("") }
    var fingerprint by remember { mutableStateOf("") }
    var keyName by remember { mutableStateOf("") }
    // Threshold and timelock are kept as text so the fields hold whatever is typed. They are
    // parsed on each composition.
    var threshold by remember { mutableStateOf("2") }
    var timelock by remember { mutableStateOf("12") }
    // A listing failure sets the message and leaves wallets null, which hides both the count and
    // the descriptor cards.
    LaunchedEffect(reload) {
        wallets = withContext(Dispatchers.IO) { runCatching { mobile.walletDescriptorList() } }
            .onFailure { message = context.getString(R.string.home_action_failed) }.getOrNull()
    }
    // Runs one core call off the main thread, then lists the descriptors again.
    val act: (() -> Unit) -> Unit = { call ->
        scope.launch {
            // A success sets message to null, clearing any earlier error. A NetworkException maps
            // to the no-peer text, and any other failure to the generic text.
            message = withContext(Dispatchers.IO) { runCatching { call() }.exceptionOrNull() }
                ?.let { context.getString(if (it is KeepMobileException.NetworkException) R.string.wallet_no_peer else R.string.home_action_failed) }
            // The list is reloaded whatever the call's outcome.
            reload++
        }
    }
    val key = xpub.trim()
    // An empty field is not flagged, but the announce button stays off. The prefix match is case
    // sensitive, so a key starting with XPUB is flagged.
    val xpubInvalid = key.isNotEmpty() && EXTENDED_KEY_PREFIXES.none { key.startsWith(it) }
    // Text that is not a number, or is outside 1 to 15, gives null: 0 and 16 give null, 15 gives
    // 15.
    val tier = threshold.toIntOrNull()?.takeIf { it in 1..15 }
    // The same for months: 120 passes, while 121 or an empty field gives null.
    val months = timelock.toIntOrNull()?.takeIf { it in 1..120 }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.descriptor_title), style = MaterialTheme.typography.titleLarge)
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        wallets?.let { Text(if (it.isEmpty()) stringResource(R.string.descriptors_empty) else stringResource(R.string.descriptors_count, it.size)) }
        // completed, failed and proposals come from callbacks shared across the app. They are read
        // again on each composition.
        val callbacks = app.descriptorCallbacks
        callbacks.completed?.let { Text(stringResource(R.string.wallet_descriptor_complete, it)) }
        callbacks.failed?.let { Text(stringResource(R.string.wallet_descriptor_failed, it), color = MaterialTheme.colorScheme.error) }
        callbacks.proposals.forEach { proposal ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(stringResource(R.string.wallet_proposal_title), style = MaterialTheme.typography.titleSmall)
                    Text(proposal.network)
                    Text(pluralStringResource(R.plurals.wallet_tier_count, proposal.tiers.size, proposal.tiers.size))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Approving a proposal acts on its session id.
                        Button({ act { mobile.walletDescriptorApproveContribution(proposal.sessionId) } }) { Text(stringResource(R.string.descriptor_approve_button)) }
                        // Reject cancels the session in the core and then drops the card from the
                        // shared list. If the cancel throws, the proposal stays listed.
                        OutlinedButton({ act { mobile.walletDescriptorCancel(proposal.sessionId); callbacks.proposals.remove(proposal) } }) {
                            Text(stringResource(R.string.button_reject))
                        }
                    }
                }
            }
        }
        wallets?.forEach { wallet ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(wallet.network, style = MaterialTheme.typography.titleSmall)
                    Text(wallet.externalDescriptor, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
                    Text(wallet.internalDescriptor, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
                    // Deletion is keyed by the wallet's group public key.
                    TextButton({ act { mobile.walletDescriptorDelete(wallet.groupPubkey) } }) { Text(stringResource(R.string.home_share_delete)) }
                }
            }
        }
        Text(stringResource(R.string.descriptor_xpubs_title), style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(xpub, { xpub = it }, Modifier.fillMaxWidth(), singleLine = true, isError = xpubInvalid,
            label = { Text(stringResource(R.string.descriptor_input_label)) },
            supportingText = { Text(stringResource(R.string.descriptor_input_support)) })
        OutlinedTextField(fingerprint, { fingerprint = it }, Modifier.fillMaxWidth(), singleLine = true,
            isError = fingerprint.isNotEmpty() && !FINGERPRINT.matches(fingerprint),
            label = { Text(stringResource(R.string.descriptor_fingerprint_label)) },
            supportingText = { Text(stringResource(R.string.descriptor_fingerprint_support)) })
        OutlinedTextField(keyName, { keyName = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.descriptor_key_name_label)) })
        // The key is sent trimmed and the fingerprint as typed. A blank name is sent to the core
        // as null.
        Button({ act { mobile.walletAnnounceXpubs(listOf(AnnouncedXpubInfo(key, fingerprint, keyName.trim().ifEmpty { null }))) } },
            enabled = key.isNotEmpty() && !xpubInvalid && FINGERPRINT.matches(fingerprint)) { Text(stringResource(R.string.descriptor_import_button)) }
        Text(stringResource(R.string.wallet_proposal_heading), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.wallet_proposal_hint))
        OutlinedTextField(threshold, { threshold = it }, Modifier.fillMaxWidth(), singleLine = true, isError = tier == null,
            label = { Text(stringResource(R.string.wallet_tier_threshold_label)) },
            supportingText = { Text(stringResource(R.string.wallet_tier_threshold_range)) })
        OutlinedTextField(timelock, { timelock = it }, Modifier.fillMaxWidth(), singleLine = true, isError = months == null,
            label = { Text(stringResource(R.string.wallet_tier_timelock_label)) },
            supportingText = { Text(stringResource(R.string.wallet_tier_timelock_range)) })
        // The network is fixed to bitcoin, with a single recovery tier. The button is enabled only
        // when both values parsed, and the two !! depend on that.
        Button({ act { mobile.walletDescriptorPropose("bitcoin", listOf(RecoveryTierConfig(tier!!.toUInt(), months!!.toUInt()))) } },
            enabled = tier != null && months != null) { Text(stringResource(R.string.wallet_proposal_submit)) }
    }
}
