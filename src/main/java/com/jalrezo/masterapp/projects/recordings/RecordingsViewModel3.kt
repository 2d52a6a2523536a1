/*
 * Holds the repositories and mutable state that the recordings helpers in this package read and
 * write directly. startDateState drives recentDates, and together with selectedProjectState it
 * drives temperatureValuesFlow. TemperatureConverter fills the three graph series and
 * ProjectLoader sets selectedProjectState. The derived flows use WhileSubscribed, so they only
 * compute while something collects them.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.ixvevio.core.model.DoubleValues
import app.state2.BaseViewModel
import app.data.dao.SyncableDao
import app.data.repository.InstrumentMeasurementsRepositoryImpl
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectDataRepositoryImpl
import app.settings3.SettingsRepository
import app.data.serializers.InstrumentMeasurementsList
import app.common2.InstrumentType2
import app.graph.GraphDataSeries
import timeseries.DateTimeValues
import dates.addDays
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import java.util.Date

/**
 * ViewModel for the Recordings screen.
 * Manages UI state for the graphs and the date filter.
 */
class RecordingsViewModel3(
    val projectRepository: SyncableDao,
    val recordingRepository: ProjectDataRepositoryImpl,
    val temperatureRepository: InstrumentRepositoryImpl,
    val dataRepository: InstrumentMeasurementsRepositoryImpl,
    val dataStoreRepository: SettingsRepository
) : BaseViewModel() {

    /**
     * ProjectLoader uses this as the instrument id to look up.
     */
    var projectName: String = ""
    val startDateState = MutableStateFlow(Date())
    val loadingState = MutableStateFlow(false)
    /**
     * Each new start date maps to the date seven days earlier. The initial value comes from the
     * construction time, so it stays a week before construction until a subscriber arrives.
     */
    val recentDates = startDateState.transformLatest {
        val start = startDateState.value.addDays(-7)
        emit(start)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Date().addDays(-7))
    val selectedProjectState = MutableStateFlow<InstrumentType2?>(null)
    /**
     * Pairs the selected instrument type with the start date; before any collection it holds an
     * empty measurement list as its initial value.
     */
    val temperatureValuesFlow = kotlinx.coroutines.flow.combine(selectedProjectState, startDateState) { project, startDate ->
        project to startDate
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), InstrumentMeasurementsList(emptyList()))
    val visibilityState = MutableStateFlow(true)
    val refreshingState = MutableStateFlow(false)

    // Graph Data States
    val specificGravityState = MutableStateFlow(
        GraphDataSeries(values = DoubleValues(DoubleArray(0)), seriesName = R.string.not_defined)
    )
    val temperatureState = MutableStateFlow(
        GraphDataSeries(values = DoubleValues(DoubleArray(0)), seriesName = R.string.not_defined)
    )
    /**
     * Holds the x-axis timestamps, which TemperatureConverter replaces with the sorted reading
     * times.
     */
    val dateTimeState = MutableStateFlow(
        GraphDataSeries(values = DateTimeValues(), seriesName = R.string.date_and_time)
    )

    /**
     * When this is null, DeviceRecordingSync returns without touching the repositories.
     */
    var deviceType: DeviceType? = null
    var startTime: Long? = null
    var endTime: Long? = null
}
