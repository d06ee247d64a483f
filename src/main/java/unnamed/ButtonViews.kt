/*
 * Top-level Compose wrappers, under the JVM class ButtonViews, that replace each null styling
 * argument with its Material 3 ButtonDefaults value before calling Button or OutlinedButton. The
 * public outlinedButton without a padding parameter delegates to the internal one with padding
 * null. clickable wraps Modifier.clickable, and bit 0 of defaults forces it enabled: defaults 1
 * with enabled false still gives a clickable modifier, while defaults 2 leaves it disabled.
 */
@file:JvmName("ButtonViews")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Material 3 buttons as the composables call them: null picks Material's default. */
@Composable
@NonSkippableComposable
fun button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The argument before content is Button's interactionSource, passed as null. A given border is
    // used as is, and a null border gets no default.
    Button(onClick, modifier, enabled, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
        elevation ?: ButtonDefaults.buttonElevation(), border, contentPadding ?: ButtonDefaults.ContentPadding,
        null, content)
}

@Composable
@NonSkippableComposable
fun outlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // A null contentPadding here means ButtonDefaults.ContentPadding is used below.
    outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, null, content)
}

/** The outlined button with a content padding too (Buttons.outlinedButton's form); null picks the default. */
@Composable
internal fun outlinedButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    content: @Composable RowScope.() -> Unit,
) {
    // The default border depends on enabled, so a disabled button gets the disabled outline.
    // Elevation is passed through as given, null included.
    OutlinedButton(onClick, modifier, enabled, shape ?: ButtonDefaults.outlinedShape,
        colors ?: ButtonDefaults.outlinedButtonColors(), elevation, border ?: ButtonDefaults.outlinedButtonBorder(enabled),
        contentPadding ?: ButtonDefaults.ContentPadding, null, content)
}

/** Bit 0 of defaults makes the modifier enabled whatever enabled says. */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(enabled = enabled || defaults and 1 != 0, onClickLabel = onClickLabel, onClick = onClick)
