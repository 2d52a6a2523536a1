/*
 * Holds the state of one instrument's settings screen and turns UI events into repository calls.
 * `loadInstrument` fills `uiState`, and later events read the instrument back from it. Submit and
 * Refresh re-fetch the instrument and then reload it into state. A unit selection updates state at
 * once and then persists the unit. `events` tells the UI when a submit has finished.
 */
package app.project.viewmodel

import androidx.lifecycle.viewModelScope
import app.brewing.project.Project
import app.data.dao.SyncableDao
import app.data.repository.ProjectRepository
import app.data.repository.InstrumentRepositoryImpl
import app.dispatch.ClickHandler
import app.state2.BaseViewModel
import app.unitpicker.InstrumentSettingsState
import app.unitpicker.SelectedUnit
import app.unitpicker.UnitPickerSelection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProjectViewModel(
    private val projectRepository: SyncableDao,
    private val catalogRepository: ProjectRepository,
    private val syncUseCase: InstrumentRepositoryImpl,
    private val preferences: ClickHandler
) : BaseViewModel() {
    /**
     * With replay 0, emissions with no collector are dropped; the buffer lets up to 7 `Done`
     * values queue for a slow collector before `emit` suspends.
     */
    val events = MutableSharedFlow<UnitPickerSelection.Done>(extraBufferCapacity = 7)
    private val uiState = MutableStateFlow(InstrumentSettingsState(null, false, false, null))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Returns early when the lookup gives null. For each id, it calls `deleteProject` and then
     * reloads the project with `get`. Projects that reload as null are skipped, and the rest are
     * upserted with `true`.
     */
    private suspend fun loadInstrumentsForProject(instrumentName: String) {
        val ids = projectRepository.findProjectIdsByName(instrumentName) ?: return

        ids.apply {
            map {
                catalogRepository.deleteProject(instrumentName, it)
                projectRepository.get(it)
            }.filterNotNull().run {
                forEach { projectRepository.upsertAndSync(it, true) }
            }
        }
    }

    // Loads the instrument and preselects the setup unit matching its stored measurement unit.
    fun loadInstrument(instrumentId: String) {
        viewModelScope.launch {
            val instrument = syncUseCase.findInstrumentById(instrumentId)
            uiState.update { state ->
                state.copy(
                    instrument = instrument,
                    selectedUnit = instrument?.type?.setupUnits?.units?.find {
                        // Inside the safe-call chain `instrument` is non-null. `selectedUnit`
                        // stays null when there is no type or no unit whose `apiName()` matches.
                        it.apiName() == instrument.measurementUnit
                    },
                    linkedBatch = linkedBatch(instrumentId),
                )
            }
        }
    }


    fun onEvent(event: UnitPickerSelection) {
        when (event) {

            is UnitPickerSelection.Submit -> viewModelScope.launch {
                syncProject()
                // `Done` is emitted once `syncProject` returns. The state reload that
                // `syncProject` launches may still be running then.
                events.emit(UnitPickerSelection.Done)
            }

            is UnitPickerSelection.Refresh -> uiState.value.instrument?.let { instrument ->
                val isDeactivated = instrument.deactivatedAt != null
                // The instrument's id is what serves as `instrumentName` in the refresh and
                // project lookups.
                val instrumentName = instrument.id
                viewModelScope.launch(io) {
                    uiState.update { it.copy(isUpdating = true) }
                    syncUseCase.refreshInstrument(
                        isDeactivated,
                        instrumentName
                    )
                    // Projects are reloaded only for instruments without `deactivatedAt`.
                    if (!isDeactivated) loadInstrumentsForProject(instrumentName)
                    // This runs as a separate coroutine, so `isUpdating` may turn false before the
                    // reloaded instrument reaches state.
                    viewModelScope.launch { updateInstrumentState(instrumentName) }
                    uiState.update { it.copy(isUpdating = false) }
                }
            }

            is SelectedUnit -> {
                // The selection shows at once, even when `apiName()` is null and nothing is
                // persisted.
                uiState.update { it.copy(selectedUnit = event.unitPickerItem) }
                event.unitPickerItem.apiName()?.let { unitName ->
                    uiState.value.instrument?.let { instrument ->
                        viewModelScope.launch {
                            // This changes the instrument object that `uiState` currently holds,
                            // not a copy of it.
                            instrument.measurementUnit = unitName
                            syncUseCase.update(instrument)
                            preferences.saveInstrumentSetup(
                                instrument.type,
                                unitName
                            )
                        }
                    }
                }
            }
        }


    }

    suspend fun syncProject() {
        uiState.update { it.copy(isRefreshing = true) }
        val instrument = uiState.value.instrument
        instrument?.let {
            // The fetch is skipped when `latestMeasurementReceivedAt` is 0, but the state reload
            // below still runs.
            if (it.latestMeasurementReceivedAt != 0L) {
                syncUseCase.fetchAndUpdateInstrument(it.id)
            }
            viewModelScope.launch {
                updateInstrumentState(it.id)
            }
        }
        // This does not wait for the reload launched above.
        uiState.update { it.copy(isRefreshing = false) }

    }

    /**
     * Reads the instrument and linked batch again by id, keeping `selectedUnit` and the flags as
     * they are.
     */
    private suspend fun updateInstrumentState(instrumentId: String) {
        uiState.update { state ->
            state.copy(
                instrument = syncUseCase.findInstrumentById(instrumentId),
                linkedBatch = linkedBatch(instrumentId),
            )
        }
    }

    /** The name of the batch whose open association is with the instrument. */
    private suspend fun linkedBatch(instrumentId: String) =
        projectRepository.findProjectIdsByName(instrumentId)?.firstNotNullOfOrNull { projectRepository.get(it) }?.projectName
}
