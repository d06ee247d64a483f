@file:JvmMultifileClass
@file:JvmName("Screens")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import io.privkey.keep.uniffi.DkgConfig
import io.privkey.keep.uniffi.DkgProgressCallback
import io.privkey.keep.uniffi.DkgProgressUpdate
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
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
    val manager = app.keepShareManager ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var state by remember { mutableStateOf<DkgState>(DkgIdle) }
    var relays by remember { mutableStateOf<List<String>?>(null) }
    var job by remember { mutableStateOf<Job?>(null) }
    LaunchedEffect(Unit) { relays = withContext(Dispatchers.IO) { app.fetchFrostRelays() } }
    val onStartDkg = { title: String, onCipher: (Cipher?) -> Unit ->
        scope.launch {
            val cipher = runCatching {
                ShareManager.createGcm(manager.shareStore.keyStore.getKey(manager.shareStore.keyAlias, null) as SecretKey)
            }.getOrNull()
            val biometric = BiometricHelper(context)
            onCipher(
                if (cipher == null || biometric.checkAvailability() != BiometricStatus.AVAILABLE) cipher
                else runCatching { biometric.authenticate(cipher, title, null) }.getOrNull()
            )
        }
        Unit
    }
    val runDkg = { config: DkgConfig, name: Any?, cipher: Cipher ->
        if (!manager.busy.compareAndSet(false, true)) {
            state = DkgError(context.getString(R.string.dkg_busy))
        } else {
            manager.pendingShare.set(null)
            manager.active.set(false)
            state = DkgRunning(DkgProgressUpdate.Connecting)
            val progress = DkgProgressCallback { update -> scope.launch(Dispatchers.Main) { state = DkgRunning(update) } }
            // The session key: 32 random bytes as 64 lowercase hex characters, good for 12 minutes.
            val sessionKey = ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
            job = scope.launch {
                state = try {
                    val info = manager.runWithBunkerPaused {
                        manager.keepMobile.frostRunDkg(config, name as String, sessionKey, System.currentTimeMillis() / 1000 + 720, progress)
                    }
                    manager.runWithTemporaryShare(cipher, info.groupPubkey)
                    DkgDone(info.name, info.groupPubkey)
                } catch (e: CancellationException) {
                    DkgIdle
                } catch (e: Exception) {
                    DkgError(context.getString(R.string.dkg_failed))
                }
            }.also { session -> session.invokeOnCompletion { cause -> DkgStartCallback().also { it.node = manager }.invoke(cause) } }
        }
    }
    DkgScreens.dkgScreen(relays ?: return, onStartDkg, DkgStartCallback(manager), { job?.cancel() }, {}, runDkg, onBack,
        state, currentComposer, 0)
}
