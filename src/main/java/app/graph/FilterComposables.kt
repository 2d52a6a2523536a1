/*
 * Builds the graph filter UI: a dropdown popover around GraphFilterMenu, two segmented rows for
 * picking a filter or a mode, and a dialog fed by MeasurementViewModel state. Selections leave
 * only through the callbacks passed in. FilterDialog reads the view model's state, picks which
 * series to chart, starts two keyed effects and hands everything to FilterDialogContent.
 */
package app.graph

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui2.SegmentedControl
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R
import java.util.UUID

@Composable
fun FilterPopover(
    modes: GraphModes,
    filters: GraphFilters,
    onModeSelected: (GraphMode) -> Unit,
    onFilterSelected: (GraphFilter) -> Unit,
    showFilters: Boolean,
    onDismissRequest: () -> Unit
) {
    // Passed to GraphFilterMenu as a raw Float, while the rows below turn their widths into dp
    // themselves.
    val customPopupWidth = 32.0f
    // Visibility depends only on showFilters, so the menu closes only when the caller changes it
    // in response to onDismissRequest.
    DropdownMenu(
        expanded = showFilters,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.background(colorResource(R.color.meisterGraphPopoverBackground))
    ) {
        GraphFilterMenu(
            modes = modes,
            width = customPopupWidth,
            onModeSelected = onModeSelected,
            filters = filters,
            onFilterSelected = onFilterSelected
        )
    }
}

@Composable
fun ShowOptionRow(
    modifier: Modifier,
    filters: GraphFilters,
    onFilterSelected: (GraphFilter) -> Unit
) {
    val customPopupWidth = 50.0f
    // Remembered against onFilterSelected, so the wrapper is rebuilt only when the caller passes a
    // different callback instance.
    val callback0: (GraphFilter) -> Unit = remember(onFilterSelected) {
        { value: GraphFilter ->
            onFilterSelected(value)
        }
    }
    // The options are copied to a list on each recomposition, and the clicked value is cast to
    // GraphFilter before it is forwarded.
    SegmentedControl(
        modifier = modifier,
        width = customPopupWidth.dp,
        elements = filters.options.toList(),
        selected = filters.selectedFilter,
        onClick = { callback0(it as GraphFilter) }
    )
}

@Composable
fun ShowSelectionRow(
    modifier: Modifier,
    modes: GraphModes,
    onModeSelected: (GraphMode) -> Unit
) {
    val customPopupWidth = 120.0f
    val callback0: (GraphMode) -> Unit = remember(onModeSelected) {
        { value: GraphMode ->
            onModeSelected(value)
        }
    }
    // Works like ShowOptionRow but for GraphMode, at 120 dp instead of 50 dp, casting the click to
    // GraphMode.
    SegmentedControl(
        modifier = modifier,
        width = customPopupWidth.dp,
        elements = modes.options.toList(),
        selected = modes.selectedMode,
        onClick = { callback0(it as GraphMode) }
    )
}

@androidx.compose.runtime.Composable
fun FilterDialog(
    viewModel: MeasurementViewModel = hiltViewModel(),
    originalGravity: UUID,
    showFilters: Boolean,
    onDismissFilterDialog: () -> Unit
) {
    // Each read of state.value below is backed by this State, so a new emission recomposes the
    // dialog with fresh modes, filters and series.
    val state = viewModel.state.collectAsState()
    val _collectAsState = state.value.availableGraphModes
    val measurement = _collectAsState
    val _collectAsState2 = state.value.availableGraphFilters
    val filters = _collectAsState2
    val _collectAsState3 = state.value.abvGraphSeriesState
    val abvTrend = _collectAsState3
    val _collectAsState4 = state.value.measurementGraphSeriesState
    val fillLevelTrend = _collectAsState4
    val _collectAsState5 = state.value.temperatureGraphSeriesState
    val temperature = _collectAsState5
    val _collectAsState6 = state.value.timestampGraphSeriesState
    val timestamp = _collectAsState6
    // The ABV mode shows the measurement series, every other mode the temperature series
    val currentMode = if (measurement.selectedMode == GraphMode.abv) {
        fillLevelTrend
    } else {
        temperature
    }
    // Runs on first composition and again on every change of showFilters, cancelling a previous
    // run that is still active.
    LaunchedEffect(key1 = showFilters) {
        FilterSendCoroutine(viewModel, showFilters, null).invoke(this, null)
    }
    // Keyed on originalGravity, so ProjectIdPostCoroutine runs again only when a different UUID is
    // passed in.
    LaunchedEffect(key1 = originalGravity) {
        ProjectIdPostCoroutine(viewModel, originalGravity).invoke(this)
    }
    val scaffoldModifier = Modifier.background(colorResource(R.color.graphBackground))
    // FilterDialogContent receives the chosen series, the whole state snapshot and the view model
    // itself.
    ConstraintLayout(modifier = scaffoldModifier) {
        FilterDialogContent(
            modes = measurement,
            filters = filters,
            abvTrend = abvTrend,
            currentMode = currentMode,
            timestamp = timestamp,
            viewModel = viewModel,
            state = state.value,
            onDismissFilterDialog = onDismissFilterDialog
        )
    }
}
