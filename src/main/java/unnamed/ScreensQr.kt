@file:JvmMultifileClass
@file:JvmName("Screens")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.R
import java.nio.CharBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** The shortest passphrase the export takes, as EncryptAction checks it. */
private const val EXPORT_MIN_PASSPHRASE = 15

/**
 * The export screen: the active share exported as an ncryptsec under a passphrase typed twice,
 * checked as EncryptAction checks it (at least 15 characters, both alike, not weak), run by
 * ExportSecretTask as CreateKeyContinuation starts it; the result shows as text and as its QR code.
 */
@Composable
fun exportShare(app: KeepMobileApp) {
    val mobile = app.keepMobile ?: return
    val shareManager = app.shareManager ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val passphrase = remember { mutableStateOf<Any?>("") }
    val confirm = remember { mutableStateOf<Any?>("") }
    val result = remember { mutableStateOf<Any?>(null) }
    val typed = passphrase.value as String
    val again = confirm.value as String
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.export_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.export_description))
        OutlinedTextField(typed, { passphrase.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.backup_passphrase_label)) },
            singleLine = true, visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(again, { confirm.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.export_passphrase_confirm)) },
            singleLine = true, visualTransformation = PasswordVisualTransformation())
        // As KeepSettingsScreen: a passphrase too short keeps the first message, else a mismatch shows the second.
        val hint = when {
            typed.isNotEmpty() && typed.length < EXPORT_MIN_PASSPHRASE -> stringResource(R.string.backup_passphrase_min, EXPORT_MIN_PASSPHRASE)
            again.isNotEmpty() && typed != again -> stringResource(R.string.backup_passphrase_mismatch)
            else -> null
        }
        hint?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button({
            val pin = Password(typed.toCharArray())
            val pinAgain = Password(again.toCharArray())
            // EncryptAction's checks, in its order; each failure shows its own message.
            if (pin.chars.size < EXPORT_MIN_PASSPHRASE) {
                result.value = ErrorStatus(context.getString(R.string.backup_passphrase_min, EXPORT_MIN_PASSPHRASE))
            } else if (!pin.matches(pinAgain)) {
                result.value = ErrorStatus(context.getString(R.string.backup_passphrase_mismatch))
            } else if (FloatValueFactory.strengthOf(pin) == PasswordStrength.WEAK) {
                result.value = ErrorStatus(context.getString(R.string.export_passphrase_weak))
            } else {
                val encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(pin.chars))
                val bytes = ByteArray(encoded.remaining())
                encoded.get(bytes)
                if (encoded.hasArray()) Arrays.fill(encoded.array(), 0.toByte())
                result.value = LoadingStatus
                val job = Coroutines.launch(scope, null, null, ExportSecretTask(context, pin, pinAgain, context.getString(R.string.export_failed),
                    shareManager, UUID.randomUUID().toString(), mobile, bytes, passphrase, confirm, result, null), 3)
                // As BackgroundTask kind 5 after the export: the passphrase's bytes are zeroed.
                job.invokeOnCompletion { Arrays.fill(bytes, 0.toByte()) }
            }
        }, Modifier.fillMaxWidth(), enabled = typed.length >= EXPORT_MIN_PASSPHRASE && typed == again && result.value !is LoadingStatus) {
            Text(stringResource(R.string.export_button))
        }
        (result.value as? ErrorStatus)?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
        (result.value as? ExportedSecret)?.chars?.let { String(it) }?.let { secret ->
            val label = stringResource(R.string.export_result)
            copyableField(label, secret, null, secret, true)
            exportQr(secret)
        }
    }
}

/**
 * The QR code of [text]: the core's animated frames of it (AsyncStringTask), shown in turn when
 * there are several; a text of up to 600 characters that fits one frame, or that they fail on, is
 * shown whole.
 */
@Composable
private fun exportQr(text: String) {
    var frames by remember(text) { mutableStateOf<List<String>?>(null) }
    var shown by remember(text) { mutableIntStateOf(0) }
    LaunchedEffect(text) {
        @Suppress("UNCHECKED_CAST")
        val made = runCatching { withContext(Dispatchers.Default, AsyncStringTask(text, null, 1) as suspend CoroutineScope.() -> Any?) as List<String> }
        frames = made.getOrNull()?.takeIf { it.size > 1 } ?: if (text.length <= 600) listOf(text) else null
        while ((frames?.size ?: 0) > 1) {
            delay(500)
            shown = (shown + 1) % frames!!.size
        }
    }
    val all = frames ?: return
    val frame = all[shown % all.size]
    val bitmap = remember(frame) { BaseComponent.qrBitmap(frame, 560).asImageBitmap() }
    Image(bitmap, stringResource(R.string.export_qr), Modifier.size(280.dp))
    if (all.size > 1) Text(stringResource(R.string.export_qr_part, shown % all.size + 1, all.size))
}
