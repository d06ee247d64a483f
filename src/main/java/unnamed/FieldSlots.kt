package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Slots of the dropdown field (NostrConnectPage): its arrow, its menu and the menu's items. */
object FieldSlots {
    @JvmStatic
    val trailingIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowDropDown, null) }

    /** One menu item per option; picking one hands it to [onSelect]. */
    @JvmStatic
    fun menuItems(options: List<String>, onSelect: (String) -> Unit): @Composable ColumnScope.() -> Unit = {
        for (option in options) {
            DropdownMenuItem({ Text(option) }, { onSelect(option) })
        }
    }

    /** The field's menu, shown while [expanded]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun menu(scope: ExposedDropdownMenuBoxScope, expanded: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        with(scope) { ExposedDropdownMenu(expanded, onDismiss, content = content) }
    }
}
