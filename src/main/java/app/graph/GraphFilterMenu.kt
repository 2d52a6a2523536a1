package app.graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.constants.Dimens

/**
 * The filter popover's row: the mode choice (only when there is more than one mode) and the time
 * filter choice, each a segmented control. (Rewritten as a plain composable from the
 * Composer-passing lambda class of the same name.)
 */
@Composable
fun GraphFilterMenu(
    modes: GraphModes,
    width: Float,
    onModeSelected: (GraphMode) -> Unit,
    filters: GraphFilters,
    onFilterSelected: (GraphFilter) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.spacing)
            .padding(vertical = Dimens.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A single mode needs no selector.
        if (modes.options.size > 1) {
            ShowSelectionRow(Modifier.width(width.dp), GraphModes(modes.options, modes.selectedMode), onModeSelected)
        }
        // The filter row is always shown, regardless of how many filters there are.
        ShowOptionRow(Modifier.width(width.dp), filters, onFilterSelected)
    }
}
