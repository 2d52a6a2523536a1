/*
 * Lays out the fullscreen graph: a filter popover above a chart that fills the rest of the screen.
 * The popover sends mode changes as GraphModeSelected events and filter changes to selectFilter on
 * the view model. The chart draws the measurement series together with a second series picked by
 * the selected mode.
 */
package app.graph

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.ChartSurfaceView
import com.ixvevio.core.model.DoubleValues

/**
 * The fullscreen graph's body (FilterDialog): the reading series with the series of the selected
 * mode (ABV or temperature) over time, and the filter popover that the toolbar's filter item opens.
 * (Missing from the tree; written from its caller.)
 */
@Composable
fun FilterDialogContent(
    modes: GraphModes,
    filters: GraphFilters,
    abvTrend: GraphDataSeries,
    currentMode: GraphDataSeries,
    timestamp: GraphDataSeries,
    viewModel: MeasurementViewModel,
    state: GraphState,
    onDismissFilterDialog: () -> Unit,
) {
    // Only the ABV mode uses abvTrend; any other mode, temperature included, shows the state's
    // temperature series.
    val secondary = if (modes.selectedMode == GraphMode.abv) abvTrend else state.temperatureGraphSeriesState
    Column(Modifier.fillMaxSize()) {
        Box {
            FilterPopover(
                modes = modes,
                filters = filters,
                onModeSelected = { viewModel.sendEvent(GraphModeSelected(it)) },
                onFilterSelected = viewModel::selectFilter,
                showFilters = state.showFilters,
                onDismissRequest = onDismissFilterDialog,
            )
        }
        GraphChart(Modifier.fillMaxSize(), state.measurementGraphSeriesState, secondary, timestamp)
    }
}

/**
 * A chart of the given series on the charting SDK's surface (a plain stand-in here, see
 * stubs/java/app/chart/ChartSurfaceView.kt); the time series sets the x positions and is not drawn.
 */
@Composable
fun GraphChart(
    modifier: Modifier = Modifier.fillMaxWidth().height(220.dp),
    primary: GraphDataSeries,
    secondary: GraphDataSeries,
    timestamp: GraphDataSeries,
) {
    // The factory makes the chart view once, and update runs again on each recomposition with new
    // series. A series whose values are not DoubleValues is dropped, so the chart may receive one
    // series or none.
    AndroidView(
        modifier = modifier,
        factory = { context -> ChartSurfaceView(context) },
        update = { chart ->
            chart.series = listOf(primary, secondary).mapNotNull { it.values as? DoubleValues }
        }
    )
}
