package app.graph

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.ixvevio.core.model.DoubleValues
import kotlinx.coroutines.launch

/**
 * The initial state holds empty series with placeholder names until ChartDataLoader sends update
 * events. The starting filter is auto and the starting mode is temperature.
 */
class MeasurementViewModel(
    dataStoreRepository: SettingsRepository,
    projectRepository: SyncableDao
) : StateViewModel<UiEvent, GraphState>(
    GraphState(
        GraphModeState(DrawableResources.forMode(GraphMode.temperature), GraphMode.temperature),
        AvailableGraphFilters(GraphFilter.entries.toList(), GraphFilter.auto),
        false,
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            nameRes = R.string.not_defined
        ),
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            nameRes = R.string.not_defined
        ),
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            unit = R.string.percentage_v_v,
            nameRes = R.string.abv,
            resolution = UnitEnum.alcoholVolume.resolution
        ),
        GraphDataSeries(
            values = Xa.a_2(),
            nameRes = R.string.date_and_time
        )
    ),
    GraphReducer()
) {
    val dataStore: SettingsRepository = dataStoreRepository
    val projectRepository: SyncableDao = projectRepository
    /**
     * sourceFlow is derived from this LiveData, so each value posted here is mapped and emitted to
     * flow collectors.
     */
    private val sourceLiveData: MutableLiveData<Any> = MutableLiveData()
    val sourceFlow = sourceLiveData.map(DispatchLambda(this)).asFlow()

    /**
     * Launched in viewModelScope, so filter observation stops when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            observeFilterCoroutine()
        }
    }
}
