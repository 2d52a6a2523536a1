package app.abv.recording

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.animation.visible.AppSettingsHolder
import app.common2.AbvSettings
import app.data.repository.AbvRecordingSyncRepository
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

class AbvRecordingViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    internal val abvRecordingRepository: AbvRecordingSyncRepository,
    private val dataStoreRepository: SettingsRepository,
) : BaseViewModel<ViewState, ViewEvent, ViewAction, ViewStateReducer, AbvRecordingScreenEvent>(
    initialState = ViewState(
        readingsUnit = AppSettingsHolder.defaultsFor(JalreZoApp).readingsUnit,
        energyMethod = AbvSettings.instance.appConfig.energyMethod,
        energyUnit = AbvSettings.instance.appConfig.energyUnit,
        temperatureUnit = AbvSettings.instance.appConfig.tem30Unit,
        abvCalculationMethod = AbvSettings.instance.defaultABVCalculationMethod,
        isLoading = false,
    ),
    reducer = ViewStateReducer(),
) {

    // Observes the recording together with its project; re-emits when either table changes.
    internal val recordingFlow = savedStateHandle.get<UUID>("id")?.let { id ->
        abvRecordingRepository.dao.getAbvRecordingWithProject(id)
    } ?: emptyFlow()

    /**
     * Each setting is read once in sequence, so the load event carries one consistent snapshot
     * rather than live updates.
     */
    override suspend fun initialDataLoad() {
        val readingsUnit = dataStoreRepository.unitFlow.first()
        val energyMethod = dataStoreRepository.energyMethodFlow.first()
        val energyUnit = dataStoreRepository.energyUnitFlow.first()
        val temperatureUnit = dataStoreRepository.temperatureUnitFlow.first()

        sendEvent(
            ViewEvent.FinishedInitialLoad(
                readingsUnit = readingsUnit,
                energyMethod = energyMethod,
                energyUnit = energyUnit,
                temperatureUnit = temperatureUnit,
            )
        )
    }

    /**
     * Each emission rebuilds the result list from the latest recording, energy unit and energy
     * method; stays active five seconds after the last subscriber leaves, so brief rotations don't
     * restart the upstream flows.
     */
    val uiState = combine(
        recordingFlow,
        dataStoreRepository.energyUnitFlow,
        dataStoreRepository.energyMethodFlow,
        transform = ResultItemsBuilder(context, this)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds),
        initialValue = listOf()
    )

    /**
     * Both collectors run for the view model's lifetime and stop when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch { DensityCollector(this@AbvRecordingViewModel).run() }

        viewModelScope.launch { EnergyMethodCollector(this@AbvRecordingViewModel).run() }
    }
}
