/*
 * Holds the state of one ABV recording screen. A reducer turns each event into a new State and
 * sends any follow-up as an effect. The recording is looked up from the DAO by the "id" UUID in
 * the saved state; without that id, recordingFlow is empty and never emits. uiState joins the
 * recording with the energy unit and energy method settings into display rows. The constructor
 * starts three coroutines that load settings and run collectors, and user actions launch jobs that
 * write through the sync repository.
 */
package app.abv.recording

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common2.BeerEnergyMode
import app.data.repository.AbvRecordingSyncRepository
import app.settings3.SettingsRepository
import app.state2.Event
import app.state2.StateViewModel
import com.jalrezo.masterapp.data.db.dao.getAbvRecordingWithProject
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The initial State takes its readings unit, energy method, energy unit and ABV method from the
 * current app's config, with celsius and a hidden deletion alert, until initialDataLoad sends the
 * stored settings.
 */
class AbvRecordingViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    internal val abvRecordingRepository: AbvRecordingSyncRepository,
    internal val dataStoreRepository: SettingsRepository,
) : StateViewModel<State>(
    initialState = State(
        currentUnit = JalreZoApp.currentApp.appConfig.defaultReadingsUnit,
        currentEnergyMethod = JalreZoApp.currentApp.appConfig.energyMethod,
        currentEnergyUnit = JalreZoApp.currentApp.appConfig.energyUnit,
        currentTemperatureUnit = TemperatureUnit.celsius,
        selectedABVCalculationMethod = JalreZoApp.currentApp.defaultABVCalculationMethod,
        showDeletionAlert = false,
    ),
) {
    private val reducer = ViewStateReducer()

    /** The reducer's state; its follow-up event (SettingsFlowAdapter: close the screen) goes out as an effect. */
    override fun reduceEvent(state: State, event: Event): State {
        val (next, followUp) = reducer.reduce(state, event)
        followUp?.let(::sendEffect)
        // The cast throws ClassCastException if the reducer returns a value that is not a State.
        return next as State
    }

    // Observes the recording together with its project; re-emits when either table changes.
    internal val recordingFlow = savedStateHandle.get<UUID>("id")?.let { id ->
        abvRecordingRepository.dao.getAbvRecordingWithProject(id)
    } ?: emptyFlow()

    suspend fun initialDataLoad() {
        // Each setting is read once with first(), one after another, so this suspends until all
        // four flows have emitted.
        val readingsUnit = dataStoreRepository.readingsUnitFlow.first()
        // valueOf throws IllegalArgumentException for a stored name that matches no BeerEnergyMode
        // constant, while a null setting stays null.
        val energyMethod = dataStoreRepository.energyMethodFlow.first()?.let(BeerEnergyMode::valueOf)
        val energyUnit = dataStoreRepository.energyUnitFlow.first()
        val temperatureUnit = dataStoreRepository.temperatureUnitFlow.first()

        sendEvent(
            FinishedInitialLoad(
                currentUnit = readingsUnit,
                currentEnergyMethod = energyMethod,
                currentEnergyUnit = energyUnit,
                currentTemperatureUnit = temperatureUnit,
            )
        )
    }

    /**
     * combine emits only after each of the three flows has emitted once, so with no id uiState
     * stays the empty list. WhileSubscribed(5_000) keeps the upstream running for 5 s after the
     * last collector leaves.
     */
    val uiState = combine(
        recordingFlow,
        dataStoreRepository.energyUnitFlow,
        dataStoreRepository.energyMethodFlow.map { it?.let(BeerEnergyMode::valueOf) },
        transform = ResultItemsBuilder(context, this)::build
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = listOf()
    )

    /**
     * This block runs after the property initializers above, so reducer, recordingFlow and uiState
     * exist before these coroutines start. The three launches run concurrently with no fixed order
     * between them.
     */
    init {
        viewModelScope.launch { initialDataLoad() }

        viewModelScope.launch { DensityCollector(this@AbvRecordingViewModel)() }

        viewModelScope.launch { EnergyMethodCollector(this@AbvRecordingViewModel)() }
    }

    /** The delete alert's confirm: marks the recording deleted, syncs the deletion and closes the screen. */
    fun deleteRecording() = viewModelScope.launch { SaveAndSyncEffect(this@AbvRecordingViewModel)() }

    /**
     * Sends ReadInfoContinuation to the reducer and writes nothing to the repository.
     */
    fun dismissDeleteDialog() = sendEvent(ReadInfoContinuation)

    /** A tap on a calculation method stores it as the recording's method. */
    fun selectMethod(method: ABVCalculationMethod) = viewModelScope.launch { UpdateAbvRecordingJob(this@AbvRecordingViewModel, method).run() }
}
