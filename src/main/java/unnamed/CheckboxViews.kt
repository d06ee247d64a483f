/*
 * Routes Material 3's Checkbox through a top-level function that Java callers reach as a static
 * method of the CheckboxViews class, filling in defaults for a null modifier or null colors.
 */
@file:JvmName("CheckboxViews")

package unnamed

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier

/** Material 3 Checkbox as the composables call it. */
@Composable
@NonSkippableComposable
fun checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier? = null, enabled: Boolean = true, colors: CheckboxColors? = null) {
    // A null modifier becomes the empty Modifier, and null colors become
    // CheckboxDefaults.colors(), read at this point of the composition; a null onCheckedChange is
    // passed on unchanged.
    Checkbox(checked, onCheckedChange, modifier ?: Modifier, enabled, colors ?: CheckboxDefaults.colors())
}
