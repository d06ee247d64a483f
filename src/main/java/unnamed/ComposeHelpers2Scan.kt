@file:JvmMultifileClass
@file:JvmName("ComposeHelpers2")

package unnamed

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import io.privkey.keep.R
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The scan screen: while [enabled], the camera's frames go to the QR analyzer (ZXing decodes,
 * ShareAssembler joins the parts of an animated code), and the first code read goes to [onScanned];
 * the frames stop when the screen leaves or [enabled] turns false. It shows the parts read of an
 * animated code, then [content], then a cancel button for [onClose].
 */
@Composable
fun renderScanScreen(title: String, onScanned: (String) -> Unit, content: @Composable () -> Unit, enabled: Boolean, onClose: () -> Unit) {
    val context = LocalContext.current
    val progress = remember { mutableStateOf<Any?>(null) }
    val scanned by rememberUpdatedState(onScanned)
    DisposableEffect(enabled) {
        if (!enabled) return@DisposableEffect onDispose {}
        val assembler = ShareAssembler()
        val stop = startQrAnalysis(context, progress, assembler, { scanned(it) })
        onDispose {
            stop()
            assembler.reset()
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.scan_hint))
        (progress.value as? Pair<*, *>)?.let { (read, total) ->
            Text(stringResource(R.string.scan_parts_read, read as Int, total as Int))
        }
        content()
        OutlinedButton(onClose, Modifier.fillMaxWidth()) { Text(stringResource(R.string.button_cancel)) }
    }
}

/**
 * Sends the camera's frames to the QR analyzer: ZXing decodes, [assembler] joins the parts of an
 * animated code into [progress], and the first code read goes to [onScanned]. A camera that cannot
 * start goes to [onError]. Returns what stops the frames.
 */
internal fun startQrAnalysis(
    context: Context,
    progress: MutableState<Any?>,
    assembler: ShareAssembler,
    onScanned: (String) -> Unit,
    onError: (Exception) -> Unit = { throw it },
): () -> Unit {
    val analysis = ImageAnalysis.Builder().build()
    val analysisState = mutableStateOf<Any?>(analysis)
    val analyzer = AsyncEventDispatcher()
    analyzer.accepted = AtomicBoolean()
    analyzer.reader = MultiFormatReader()
    analyzer.hints = mapOf(DecodeHintType.TRY_HARDER to true)
    analyzer.assembler = assembler
    analyzer.accepts = { true }
    analyzer.workExecutor = ContextCompat.getMainExecutor(context)
    analyzer.stopped = AtomicBoolean()
    analyzer.onScanned = { onScanned(it as String) }
    analyzer.progress = progress
    val executor = Executors.newSingleThreadExecutor()
    try {
        analysis.setAnalyzer(executor, analyzer)
    } catch (e: Exception) {
        onError(e)
    }
    return { BaseComponent.stopTask(analyzer.stopped, analysisState, executor) }
}
