package com.jalrezo.masterapp.projects.recordings

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.TiltColor
import app.brewing.project.ProjectData
import instrument.InstrumentType
import app.data.dao.InstrumentMeasurementsRepository
import app.data.dao.InstrumentRepository
import repository.ProjectDataRepository
import repository.ProjectRepository
import app.settings3.SettingsRepository
import tilt.toTiltColor
import app.helpers.CommonUtils
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecordingsViewModel(
    val dataStoreRepository: SettingsRepository,
    private val projectRepository: ProjectRepository,
    private val projectDataRepository: ProjectDataRepository,
    private val instrumentRepository: InstrumentRepository,
    private val instrumentMeasurementsRepository: InstrumentMeasurementsRepository
) : BaseViewModel() {

    var projectId = MutableStateFlow<UUID?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    var recordings = projectId.flatMapLatest {
        // A null id or a missing project gives an empty flow, so recordings stays at its last
        // value (initially null) rather than emitting an empty list.
        val project = if (it != null) projectRepository.get(it) else null
        if (project == null) {
            emptyFlow()
        } else {
            projectDataRepository.observeProjectDataChanges(project.id)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val currentProject = projectId.flatMapLatest {
        if (it == null) {
            emptyFlow()
        } else {
            projectRepository.observeProjectData(it)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)

    @OptIn(ExperimentalCoroutinesApi::class)
    var tiltColor: StateFlow<TiltColor?> = currentProject.flatMapLatest {
        // When no reading matches the latest project data, an empty flow is used, so tiltColor
        // keeps its previous value instead of resetting to null.
        val instrumentId = CommonUtils.findLatestMatch(
            it?.abvReadings,
            it?.latestProjectData()?.timestamp
        )?.instrumentId ?: return@flatMapLatest emptyFlow<TiltColor?>()

        val instrumentType =
            instrumentRepository.findInstrumentById(instrumentId)?.measurementUnit ?: InstrumentType.DEFAULT
        // This lambda runs only once a subscriber starts collection, which is after construction,
        // so instrumentAggregate is already initialized here even though it is declared below.
        // Each change of the current project overwrites the value set by updateInstrumentPolling.
        instrumentAggregate.update { instrumentType }

        flow {
            emit(instrumentRepository.findInstrumentById(instrumentId)?.toTiltColor())
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val delete = MutableLiveData<Unit>()
    val checkedProjectDatas = SnapshotStateList<ProjectData>()
    val isEditing = mutableStateOf(false)
    val showMenu = MutableStateFlow(false)
    val instrumentAggregate = MutableStateFlow(InstrumentType.DEFAULT)

    // Resets the project's OG/FG references (and its state) when the checked project data is among them.
    private suspend fun handleOgAndFgForCheckedProjectDatas(oldProjectId: UUID) {
        val projectDataId = checkedProjectDatas.map { it.id }
        val project = projectRepository.get(oldProjectId)

        if (project != null) {
            // Removing the OG reading also drops the FG, because FG depends on OG, and the project
            // goes back to planned. Removing only the FG puts it back to fermenting.
            if (projectDataId.contains(project.originalGravityDataId)) {
                project.originalGravityDataId = null
                project.finalGravityDataId = null
                project.setProjectState(ProjectState.planned)
            } else if (projectDataId.contains(project.finalGravityDataId)) {
                project.finalGravityDataId = null
                project.setProjectState(ProjectState.fermenting)
            }

            // Written back even when no reference changed.
            projectRepository.update(project)
        }
    }

    fun init(projectId: UUID) {
        this.projectId.value = projectId

        viewModelScope.launch {
            dataStoreRepository.setLastProjectId(projectId)
        }
    }

    fun updateProjectId(projectId: UUID): LiveData<Unit> = liveData(io) {
        // Must run before the clear below, because it reads checkedProjectDatas to find the
        // references to reset.
        handleOgAndFgForCheckedProjectDatas(projectId)

        checkedProjectDatas.clear()
        // postValue is used because this block runs on the io dispatcher, not the main thread.
        delete.postValue(Unit)
    }

    fun archive() {
        viewModelScope.launch(io) {
            // This does nothing if the project has not been loaded yet.
            currentProject.value?.let { projectRepository.archive(it) }
        }
    }

    fun updateInstrumentMeasurements(type: InstrumentType) {
        viewModelScope.launch(io) {
            instrumentMeasurementsRepository.update(type)
        }
    }

    fun updateInstrumentPolling(type: InstrumentType) {
        // Set in memory first so observers see the new type without waiting for the settings
        // write.
        instrumentAggregate.value = type
        viewModelScope.launch {
            dataStoreRepository.setInstrumentPolling(type)
        }
    }
}
