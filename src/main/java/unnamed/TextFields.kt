/*
 * Wraps Material 3 TextField for callers that pass a nullable modifier and text style and mark
 * unset line limits with zero.
 */
@file:JvmName("TextFields")

package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Material 3 TextField in the argument order the composables call it; the arguments after the
 * trailing icon are the field's defaults.
 */
@Composable
fun textField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    enabled: Boolean = true,
    readOnly: Boolean,
    textStyle: TextStyle? = null,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: Any? = null,
    suffix: Any? = null,
    isError: Boolean = false,
    visualTransformation: Any? = null,
    keyboardOptions: Any? = null,
    keyboardActions: Any? = null,
    singleLine: Boolean = false,
    maxLines: Int = 0,
    minLines: Int = 0,
    interactionSource: Any? = null,
    shape: Any? = null,
) {
    // The leading icon slot gets null. A zero maxLines means 1 for a single-line field and
    // Int.MAX_VALUE otherwise, and a zero minLines becomes 1. A null style falls back to
    // LocalTextStyle.current, and a null modifier to the empty Modifier.
    TextField(value, onValueChange, modifier ?: Modifier, enabled, readOnly, textStyle ?: LocalTextStyle.current,
        label, placeholder, null, trailingIcon, isError = isError, singleLine = singleLine,
        maxLines = if (maxLines == 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
        minLines = if (minLines == 0) 1 else minLines)
}
