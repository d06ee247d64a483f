package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import io.privkey.keep.R

/** A label over its value. */
object LabeledText {
    /** [maxLines] 0 shows every line of [value]; more are cut with an ellipsis. */
    @JvmStatic
    @Composable
    fun render(label: String, value: String, maxLines: Int = 0) {
        Column {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodyLarge, maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines, overflow = TextOverflow.Ellipsis)
        }
    }

    /** [text], or a word saying it is not set when it is null or blank. */
    @JvmStatic
    @Composable
    fun displayValue(text: String?): String = text?.takeIf { it.isNotBlank() } ?: stringResource(R.string.value_not_set)
}
