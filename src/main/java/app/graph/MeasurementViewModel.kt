/*
 * Holds the graph state and the data it is built from. State starts with temperature as the only
 * mode, every filter available with auto selected, a false flag and four empty series, and each
 * event is reduced by a new GraphReducer whose first result becomes the next GraphState.
 * measurementData follows projectId, and ChartDataLoader reads dataStore and the current state
 * from here. Every coroutine is launched in viewModelScope, so filter observation, loads and
 * refreshes end when the view model is cleared.
 */
package app.graph

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.state2.StateViewModel
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.ixvevio.core.model.DoubleValues
import kotlinx.coroutines.launch

class MeasurementViewModel(
    dataStoreRepository: SettingsRepository,
    projectRepository: SyncableDao
) : StateViewModel<GraphState>(
    GraphState(
        GraphModes(setOf(GraphMode.temperature), GraphMode.temperature),
        GraphFilters(GraphFilter.entries.toSet(), GraphFilter.auto),
        false,
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            seriesName = R.string.not_defined
        ),
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            seriesName = R.string.not_defined
        ),
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            unit = R.string.percentage_v_v,
            seriesName = R.string.abv,
            resolution = UnitEnum.alcoholVolume.resolution
        ),
        GraphDataSeries(
            values = ArrayList<java.util.Date>(),
            seriesName = R.string.date_and_time
        )
    ),
    { state, event -> GraphReducer().reduce(state, event).first as GraphState }
) {
    val dataStore: SettingsRepository = dataStoreRepository
    val projectRepository: SyncableDao = projectRepository
    val projectId: MutableLiveData<UUID> = MutableLiveData()
    // Each UUID set on projectId switches the source to observeProjectData for that id; until one
    // is set the flow emits nothing.
    val measurementData: Flow<ProjectWithData?> = projectId.switchMap { projectRepository.observeProjectData(it) }.asFlow()

    init {
        // Starts filter observation as soon as the view model exists and keeps it running for the
        // scope's lifetime.
        viewModelScope.launch {
            ObserveFilterCoroutine(this@MeasurementViewModel).run()
        }
    }

    /** Fills the four series from the batch's readings (EventCollector, RefreshFilterCoroutine). */
    fun loadChartData(project: Project, startReading: ProjectData?, readings: List<ProjectData>, endReading: ProjectData?): Job =
        viewModelScope.launch { ChartDataLoader(this@MeasurementViewModel, project, startReading, readings, endReading).load() }

    /** The filter menu's choice: keeps it and reloads the series for its time window. */
    fun selectFilter(filter: GraphFilter) {
        // The selection event is sent before the refresh is launched, because the reload reads
        // selectedFilter from state.
        sendEvent(GraphFilterSelected(filter))
        viewModelScope.launch { RefreshFilterCoroutine(this@MeasurementViewModel).run() }
    }
}
