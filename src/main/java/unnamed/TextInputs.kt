@file:JvmName("TextInputs")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** Material 3 OutlinedTextField as the composables call it: null picks Material's default. */
@Composable
@NonSkippableComposable
fun outlinedField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = false,
    maxLines: Int = 0,
    minLines: Int = 0,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
) {
    OutlinedTextField(
        value, onValueChange, modifier, enabled, readOnly, textStyle ?: LocalTextStyle.current, label, placeholder,
        leadingIcon, trailingIcon, null, null, supportingText, isError, visualTransformation ?: VisualTransformation.None,
        keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default, singleLine,
        if (maxLines == 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines, if (minLines == 0) 1 else minLines,
        interactionSource, shape ?: OutlinedTextFieldDefaults.shape,
    )
}
