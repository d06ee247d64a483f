/*
 * Static entry points that turn an Action into a click lambda and replace a null modifier with the
 * empty Modifier. button and outlinedButton hand everything else to the ButtonViews functions,
 * which pick the defaults. textButton calls Material's TextButton directly.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Material 3 buttons run an [Action] on click; a null modifier, shape or colors takes the default. */
object Buttons {
    /**
     * Omitted arguments stay null here, so the ButtonViews wrapper, not this function, chooses
     * Material's values.
     */
    @JvmStatic
    @Composable
    fun button(
        onClick: Action,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        elevation: ButtonElevation? = null,
        border: BorderStroke? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // onClick.invoke() runs on each click, not during composition.
        unnamed.button({ onClick.invoke() }, modifier ?: Modifier, enabled, shape, colors, elevation, border, contentPadding, content)
    }

    @JvmStatic
    @Composable
    fun outlinedButton(
        onClick: Action,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        border: BorderStroke? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // No elevation parameter is offered, so null is always passed for it.
        unnamed.outlinedButton({ onClick.invoke() }, modifier ?: Modifier, enabled, shape, colors, null, border, contentPadding, content)
    }

    @JvmStatic
    @Composable
    fun textButton(
        onClick: Action,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Elevation, border and interactionSource are passed as null, and the padding falls back
        // to TextButtonContentPadding.
        TextButton({ onClick.invoke() }, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.textShape,
            colors ?: ButtonDefaults.textButtonColors(), null, null,
            contentPadding ?: ButtonDefaults.TextButtonContentPadding, null, content)
    }
}
