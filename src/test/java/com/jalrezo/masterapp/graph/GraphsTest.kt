package com.jalrezo.masterapp.graph

import android.view.Window
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.di.AppComponent
import app.graph.GraphFilter
import app.graph.GraphState
import app.di.waitForState
import com.ixvevio.core.model.DoubleValues
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** Batch detail's graph section, the fullscreen graph it opens, and the graph's filter. */
@RunWith(RobolectricTestRunner::class)
class GraphsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * These are getters, so each use reads the rule's current activity and its application
     * component.
     */
    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent

    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000, condition)
    /**
     * Returns the first fragment of the type in the nav host's child manager, or null before it is
     * attached, which the waits rely on.
     */
    private inline fun <reified F : Fragment> fragment(): F? =
        a.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<F>()?.firstOrNull()
    /**
     * The order is gravity, temperature, ABV, then the time series' list size.
     */
    private fun GraphState.sizes() = listOf(measurementGraphSeriesState, temperatureGraphSeriesState, abvGraphSeriesState)
        .map { (it.values as DoubleValues).size() } + (timestampGraphSeriesState.values as List<*>).size

    /**
     * One day in milliseconds (24 × 3600 × 1000).
     */
    private val day = 86_400_000L

    /** A batch with readings on days 0, 1 and 10 (20 °C each), opened in batch detail. */
    private fun openBatch(name: String): Project {
        val project = Project(name = name)
        // Readings are stored in the readings unit currently saved in the data store, so they
        // match the unit the graph shows.
        val unit = runBlocking { component.dataStoreRepositoryProvider.get().readingsUnitFlow.first() }
        runBlocking {
            component.recordDaoProvider.get().upsertAndSync(project, false)
            // Index i sets the value 12.5 − i, so days 0, 1 and 10 get 12.5, 11.5 and 10.5, each a
            // whole number of days apart.
            listOf(0L, 1L, 10L).forEachIndexed { i, d ->
                val reading = ProjectData(projectId = project.id, manualValue = 12.5 - i, manualUnit = unit.name, temperature = 20.0, createdAt = 1_700_000_000_000 + d * day)
                component.provideProfileRepository().upsertAndSync(reading, false)
            }
        }
        compose.runOnUiThread { a.navController.navigate(R.id.batchDetailFragment, bundleOf("projectId" to project.id)) }
        // The batch id reaches the detail screen as the "projectId" argument.
        waitFor { fragment<BatchDetailFragment>() != null }
        return project
    }

    @Test
    fun batchDetailGraphHasOneSeriesPerTypeAndOpensTheFullscreenGraph() {
        val project = openBatch("Graph Ale")
        val detail = fragment<BatchDetailFragment>()!!
        // Gravity, temperature, ABV and time: one value per reading each.
        waitFor { detail.graphViewModel.state.value.sizes() == listOf(3, 3, 3, 3) }
        // Index 2 is the third reading, whose stored temperature is 20.0.
        assertEquals(20.0, (detail.graphViewModel.state.value.temperatureGraphSeriesState.values as DoubleValues)[2], 0.01)

        // The button lies below the fold, so it is scrolled into view before it is clicked.
        compose.onNodeWithText(a.getString(R.string.fullscreen_mode)).performScrollTo().performClick()
        waitFor { a.navController.currentDestination?.id == R.id.meisterGraphFragment && fragment<MeisterGraphFragment>() != null }
        val graph = fragment<MeisterGraphFragment>()!!
        // The fullscreen graph's state carries the batch id it was opened for.
        assertEquals(project.id, graph.graphStateLazy.value.projectId)
        waitFor { graph.measurementViewModel.state.value.sizes() == listOf(3, 3, 3, 3) }
        // Index 0 is the day-0 reading, stored as 12.5.
        assertEquals(12.5, (graph.measurementViewModel.state.value.measurementGraphSeriesState.values as DoubleValues)[0], 0.01)
    }

    @Test
    fun filterMenuOpensTheFilterAndATimeFilterDropsOlderReadings() {
        val project = openBatch("Graph Lager")
        // The fullscreen graph is opened directly, with the id and name arguments it reads.
        compose.runOnUiThread { a.navController.navigate(R.id.meisterGraphFragment, bundleOf("projectId" to project.id, "projectName" to project.projectName)) }
        waitFor { fragment<MeisterGraphFragment>() != null }
        val graph = fragment<MeisterGraphFragment>()!!
        val viewModel = graph.measurementViewModel
        waitFor { viewModel.state.value.sizes() == listOf(3, 3, 3, 3) }

        // The filter item is dispatched through the activity as an options-menu selection, the way
        // a tap on the toolbar item arrives.
        compose.runOnUiThread { a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.filter)) }
        waitFor { viewModel.state.value.showFilters }
        // The last 7 days before the newest reading (day 10) hold only that reading.
        compose.runOnUiThread { viewModel.selectFilter(GraphFilter.Last7d) }
        // Day 10 is newest, so the window covers days 3 to 10, which holds only the day-10
        // reading, and every series drops to one value.
        waitFor { viewModel.state.value.sizes() == listOf(1, 1, 1, 1) }
        assertEquals(GraphFilter.Last7d, viewModel.state.value.availableGraphFilters.selectedFilter)
        // Choosing auto brings back all three readings.
        compose.runOnUiThread { viewModel.selectFilter(GraphFilter.auto) }
        waitFor { viewModel.state.value.sizes() == listOf(3, 3, 3, 3) }
    }

    /** The fullscreen graph's ABV series: OG 22.4 °Bx and a reading of 7.3 °Bx give the wine standard's ABV (its constant 131.25), 8.5 %. */
    @Test
    fun batchDetailGraphAbvSeriesTakesTheFermentationConstant() {
        val project = Project(name = "Graph Riesling")
        // Reading 0 (22.4 °Bx, day 0) and reading 1 (7.3 °Bx, day 1) are stored in Brix.
        val (og, fg) = listOf(22.4, 7.3).mapIndexed { i, v -> ProjectData(projectId = project.id, manualValue = v, manualUnit = ReadingsUnit.Brix.name, temperature = 20.0, createdAt = 1_700_000_000_000 + i * day) }
        // The first reading is marked as the batch's original gravity, which the ABV series is
        // computed against.
        project.originalGravityDataId = og.id
        runBlocking { component.recordDaoProvider.get().upsertAndSync(project, false); listOf(og, fg).forEach { component.provideProfileRepository().upsertAndSync(it, false) } }
        compose.runOnUiThread { a.navController.navigate(R.id.batchDetailFragment, bundleOf("projectId" to project.id)) }
        waitFor { fragment<BatchDetailFragment>() != null }
        val state = fragment<BatchDetailFragment>()!!.graphViewModel.state
        // Index 2 of sizes is the ABV series, and it must hold a value for both readings.
        waitFor { state.value.sizes()[2] == 2 }
        // The check is on the second value, at 7.3 °Bx, with a tolerance of 0.05.
        assertEquals(8.5, (state.value.abvGraphSeriesState.values as DoubleValues)[1], 0.05)
    }
}
