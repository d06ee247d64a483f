@file:JvmName("DkgWidgets")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.privkey.keep.R

/** Pieces of the key-generation screens. */
/** Keeps content out of the system bars and cutouts. */
fun withInsets(modifier: Modifier): Modifier = modifier.safeDrawingPadding()

/** message on a card in the given packed colours. */
@Composable
@NonSkippableComposable
fun statusCard(message: String, containerColor: Long, contentColor: Long) {
    Card(
        Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
        ),
    ) {
        Text(message, Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The scanner under title: the camera's frames go to the QR analyzer until a code is read, which
 * onResult gets once; the frames stop when the scanner leaves. A camera that cannot start goes to
 * onError.
 */
@Composable
@NonSkippableComposable
fun qrScanner(onResult: (String) -> Unit, onClose: () -> Unit, onError: (Throwable) -> Unit = {}, title: String) {
    val context = LocalContext.current
    val progress = remember { mutableStateOf<Any?>(null) }
    DisposableEffect(Unit) {
        val stop = startQrAnalysis(context, progress, ShareAssembler(), onResult, onError)
        onDispose { stop() }
    }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        OutlinedButton(onClose, Modifier.fillMaxWidth()) { Text(stringResource(R.string.button_cancel)) }
    }
}
