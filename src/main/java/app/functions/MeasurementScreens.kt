/*
 * Shows every MeasurementMode as a scrolling list, one tappable row per mode, and highlights the
 * row that matches the mode collected from MeasurementViewModel. Tapping a row hands its mode to
 * the view model, which stores it. When the collected flow emits the new value, the list
 * recomposes and the highlight moves to that row.
 */
package app.functions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasurementMode
import app.ui.widgets.styledTextWithOptions
import app.constants.Dimens
import app.settings2.ComposeTextUtils
import typography.TextColor
import typography.TextStyleDefaults
import typography.TextWeight

@Composable
fun ModeItem(
    mode: MeasurementMode,
    selected: Boolean,
    modifier: Modifier,
    onClick: (MeasurementMode) -> Unit,
) {
    // Padding comes before clickable in the chain, so only the area inside the padding responds to
    // taps; reordering them would change the touch area.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding, vertical = Dimens.itemVerticalPadding)
                .clickable(onClick = { onClick(mode) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title comes from the mode itself and needs the current Context to resolve it.
        styledTextWithOptions(
            text = mode.title(LocalContext.current),
            style =
                if (selected) {
                    // The selected row gets semi-bold, ghost-coloured text; every other row gets
                    // the default style.
                    TextStyleDefaults(fontWeight = TextWeight.semiBold, color = TextColor.ghost)
                } else {
                    TextStyleDefaults()
                },
        )
    }
}

@Composable
fun MeasurementModeList(viewModel: MeasurementViewModel = hiltViewModel()) {
    // Until the flow emits, MeasurementMode.default counts as selected, so that row is highlighted
    // on the first frame.
    val selected by viewModel.bluetoothState.collectAsState(MeasurementMode.default)
    // One lambda is shared by every row, and each row passes in its own mode when clicked.
    val onSelect: (MeasurementMode) -> Unit = { viewModel.setModeAsync(it) }
    // Rows follow the enum's declaration order.
    val entries = MeasurementMode.entries

    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = ComposeTextUtils.getThemeColor(R.color.backgroundScreen),
                ),
        contentPadding = PaddingValues(Dimens.contentPadding),
    ) {
        // Because entries holds every mode, exactly one row matches selected.
        items(entries) { entry ->
            ModeItem(
                mode = entry,
                selected = entry == selected,
                modifier = Modifier,
                onClick = onSelect,
            )
        }
    }
}
