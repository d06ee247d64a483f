@file:JvmName("ProgressViews")

package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier

/** Material 3 progress indicators as the composables call them; 0 colours take the theme's. */
@Composable
@NonSkippableComposable
fun linearProgress(modifier: Modifier? = null, color: Long = 0L, strokeWidth: Float = 0f, trackColor: Long = 0L, strokeCap: Int = 0, gapSize: Float = 0f) {
    LinearProgressIndicator(modifier ?: Modifier)
}
