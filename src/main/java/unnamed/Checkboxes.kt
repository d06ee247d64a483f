/*
 * Wraps Material 3's Checkbox in an object whose one function is marked JvmStatic, so Java callers
 * can call it on the class without going through the instance.
 */
package unnamed

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Material 3 Checkbox; a null modifier or colors takes the default. */
object Checkboxes {
    @JvmStatic
    @Composable
    fun checkbox(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        colors: CheckboxColors? = null,
    ) {
        // onCheckedChange is passed on as given, so a null callback reaches Checkbox as null;
        // enabled stays true unless the caller says otherwise.
        Checkbox(checked, onCheckedChange, modifier ?: Modifier, enabled, colors ?: CheckboxDefaults.colors())
    }
}
