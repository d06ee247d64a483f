/*
 * Holds the key-generation screens' fixed texts as composable lambdas, each drawing one string
 * resource in a Text. The RowScope ones fit a Material button's content slot, and the last two,
 * with no receiver, fit slots such as a text field's label. Being vals of an object, each lambda
 * is built once and the same instance is passed on every use.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.privkey.keep.R

/** The button labels and field texts of the key-generation screens. */
object DkgLabels {
    @JvmField val backLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_back)) }
    @JvmField val closeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_close)) }
    /**
     * cancelLabel and continueLabel read the shared button_ strings, and qrScanner's cancel button
     * reads button_cancel too, so editing those texts changes more than these screens.
     */
    @JvmField val cancelLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.button_cancel)) }
    @JvmField val doneLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_done)) }
    @JvmField val dismissLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_dismiss)) }
    @JvmField val joinLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_join)) }
    @JvmField val scanRosterLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_scan_roster)) }
    @JvmField val scanSetupLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_scan_setup)) }
    @JvmField val startLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_start)) }
    @JvmField val continueLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.button_continue)) }
    @JvmField val scanLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_scan_participant)) }
    @JvmField val createLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_create)) }
    @JvmField val decrementLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_decrement)) }
    @JvmField val incrementLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dkg_increment)) }
    /**
     * These two have no RowScope receiver, so their type differs from the labels above and they
     * cannot be passed as button content.
     */
    @JvmField val nameLabel: @Composable () -> Unit = { Text(stringResource(R.string.dkg_name_label)) }
    @JvmField val nameError: @Composable () -> Unit = { Text(stringResource(R.string.dkg_name_invalid)) }
}
