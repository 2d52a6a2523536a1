/*
 * Draws a labelled settings row that opens a drop-down of generic options, keeping the open or
 * closed flag in local composition state. A tap on the row opens the menu. A tap outside only
 * closes it, while picking an item closes it first and then forwards that option. Both the row's
 * current value and each menu entry get their text from optionText, so one value always shows the
 * same label in both places.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.ui.widgets.StringResProvider
import com.jalrezo.masterapp.R

/**
 * A settings row with [label] and the [selected] value; a tap opens a menu of [options], and the
 * chosen one goes to [onSelected]. Values show their string resource when they have one.
 */
@Composable
fun <T> DropdownField(modifier: Modifier, label: String, selected: T, options: List<T>, onSelected: (T) -> Unit) {
    // Held inside this composable, so callers cannot open or close the menu; it starts closed
    // again whenever the field leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    // The Box anchors the DropdownMenu to this row, so the menu pops up at the row rather than at
    // the screen edge.
    Box(modifier) {
        Row(
            Modifier.fillMaxWidth().clickable { expanded = true }
                .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
        ) {
            // Weight 1f lets the label take all leftover width, which pushes the selected value to
            // the trailing edge.
            Text(label, Modifier.weight(1f), color = colorResource(R.color.fontBody))
            Text(optionText(selected), color = colorResource(R.color.primary))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The click handler closes the menu before calling onSelected, and it does so even
            // when the chosen option equals the current selection.
            options.forEach { option ->
                DropdownMenuItem(text = { Text(optionText(option)) }, onClick = {
                    expanded = false
                    onSelected(option)
                })
            }
        }
    }
}

/**
 * Uses the provider's string resource when the value has a non-null stringResId, otherwise
 * toString(); a null value therefore shows as "null", and a provider whose id is null falls back
 * to toString().
 */
@Composable
private fun optionText(value: Any?): String =
    (value as? StringResProvider)?.stringResId?.let { stringResource(it) } ?: value.toString()
