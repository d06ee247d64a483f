/*
 * Draws the key-generation screen's two-segment switch between create and join. modeTabs lays out
 * a single-choice segmented row with space as its spacing in dp and runs content in that row's
 * scope. modeButtons fills the scope with two buttons bound to one MutableState, so tapping either
 * one writes joinMode and recomposition moves the selection.
 */
@file:JvmName("ModeSwitch")

package unnamed

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.privkey.keep.R

/** The create and join tabs of the key-generation screen. */
@Composable
@NonSkippableComposable
fun modeTabs(modifier: Modifier, space: Float, content: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit) {
    SingleChoiceSegmentedButtonRow(modifier, space.dp, content)
}

/** Create while joinMode is false, join while it is true. */
@Composable
@NonSkippableComposable
fun modeButtons(scope: SingleChoiceSegmentedButtonRowScope, joinMode: MutableState<Boolean>) {
    with(scope) {
        // itemShape(0, 2) and itemShape(1, 2) give the first and the last of two segments their
        // rounded outer corners.
        SegmentedButton(!joinMode.value, { joinMode.value = false }, SegmentedButtonDefaults.itemShape(0, 2)) {
            Text(stringResource(R.string.dkg_mode_create))
        }
        SegmentedButton(joinMode.value, { joinMode.value = true }, SegmentedButtonDefaults.itemShape(1, 2)) {
            Text(stringResource(R.string.dkg_mode_join))
        }
    }
}
