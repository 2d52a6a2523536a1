/*
 * Renders a settings row's instrument-type choices as a Material3 drop-down menu whose open state
 * the caller owns. An optional disabled header item shows the device name. Each entry shows its
 * string resource and carries selected semantics, and the selected one gets a check icon. Picking
 * an entry first asks the caller to close the menu, then reports the entry.
 */
package widgets

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.common2.InstrumentType2
import com.jalrezo.masterapp.R

/**
 * The drop-down list of a settings row, open while [expanded]: [deviceName] (when given) over the
 * [entries], the [selected] one marked; a pick closes the list ([onExpandedChange] false) and goes
 * to [onSelected]. Written from its caller (the function was not in the tree).
 */
@Composable
fun renderSegments(
    entries: List<InstrumentType2>,
    deviceName: String?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    selected: InstrumentType2,
    onSelected: (InstrumentType2) -> Unit,
) {
    // Dismissing by tapping outside or pressing back only reports false; the menu closes only once
    // the caller passes expanded as false.
    DropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
        // Disabled with an empty click, so the name is a label that cannot be picked.
        deviceName?.let { DropdownMenuItem(text = { Text(it) }, onClick = {}, enabled = false) }
        // Entries are compared with equals, so every entry equal to selected is marked. The given
        // order is kept, and an empty list leaves only the header, if there is one.
        entries.forEach { entry ->
            DropdownMenuItem(
                text = { Text(stringResource(entry.stringResId)) },
                onClick = {
                    onExpandedChange(false)
                    onSelected(entry)
                },
                modifier = Modifier.semantics { this.selected = entry == selected },
                trailingIcon = if (entry == selected) {
                    { Icon(painterResource(R.drawable.ic_baseline_check), contentDescription = null) }
                } else null,
            )
        }
    }
}
