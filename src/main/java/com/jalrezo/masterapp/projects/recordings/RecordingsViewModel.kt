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
import app.brewing.project.ProjectWithData.Companion.findLatestMatch
import app.common2.InstrumentType2
import app.common2.TiltColorParser
import app.data.dao.SyncableDao
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.InstrumentMeasurementsRepositoryImpl
import app.data.repository.InstrumentRepositoryImpl
import app.data.serializers.InstrumentMeasurement
import app.ui.devices.OperationResult
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map
import app.settings3.SettingsRepository
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RecordingsViewModel(
    val dataStoreRepository: SettingsRepository,
    val projectRepository: SyncableDao,
    val projectDataRepository: ProjectDataRepositoryImpl,
    val instrumentRepository: InstrumentRepositoryImpl,
    val instrumentMeasurementsRepository: InstrumentMeasurementsRepositoryImpl,
) : BaseViewModel() {

    var projectId = MutableStateFlow<UUID?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val currentProject = projectId.flatMapLatest {
        if (it == null) {
            emptyFlow()
        } else {
            projectRepository.observeProjectData(it).asFlow()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)

    // Until the project has loaded, recordings stays null rather than an empty list.
    val recordings = currentProject.map { it?.getSortedData() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    @OptIn(ExperimentalCoroutinesApi::class)
    var tiltColor: StateFlow<TiltColor?> = currentProject.flatMapLatest {
        // When no instrument is linked at the final gravity, an empty flow is used, so tiltColor
        // keeps its previous value instead of resetting to null.
        val instrumentId = it?.instrumentAssociations?.findLatestMatch(
            it.getFinalGravity()?.createdAt
        )?.instrumentId ?: return@flatMapLatest emptyFlow<TiltColor?>()

        // This lambda runs only once a subscriber starts collection, which is after construction,
        // so instrumentAggregate is already initialized here even though it is declared below.
        // Each change of the current project overwrites the value set by updateInstrumentPolling
        // with the instrument's stored aggregate.
        InstrumentRecordingCollector(this@RecordingsViewModel, it.project.id)()

        flow {
            emit(TiltColorParser.parseTiltColor(instrumentRepository.findInstrumentById(instrumentId)?.name))
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val delete = MutableLiveData<OperationResult>()
    val checkedProjectDatas = SnapshotStateList<ProjectData>()
    val isEditing = mutableStateOf(false)
    val showMenu = MutableStateFlow(false)
    val instrumentAggregate = MutableStateFlow(InstrumentType2.default)

    // The instrument measurements page (InstrumentMeasurementsFragment): an instrument's
    // measurements from the backend, shown as readings of no batch; errorState when they cannot be had.
    val instrumentRecordings = MutableStateFlow<List<ProjectData>?>(null)
    val refreshingState = MutableStateFlow(false)
    val errorState = MutableStateFlow(false)

    fun refresh(instrumentId: String) {
        viewModelScope.launch {
            refreshingState.value = true
            val instrument = instrumentRepository.findInstrumentById(instrumentId)
            val measurements = instrument?.let { instrumentMeasurementsRepository.fetchMeasurements(it.aggregate, instrumentId, null, null) }
            @Suppress("UNCHECKED_CAST")
            instrumentRecordings.value = (measurements?.measurements as List<InstrumentMeasurement>?)?.map {
                ProjectData(projectId = UUID(0, 0), temperature = it.temperatureCelsius, measuredValue = it.specificGravity,
                    deviceType = instrument!!.type.deviceType.type, createdAt = it.measuredAt)
            }
            errorState.value = measurements == null
            refreshingState.value = false
        }
    }

    // Resets the project's OG/FG references (and its state) when the checked project data is among them.
    internal suspend fun handleOgAndFgForCheckedProjectDatas(oldProjectId: UUID) {
        val projectDataId = checkedProjectDatas.map { it.id }
        val project = projectRepository.get(oldProjectId)

        if (project != null) {
            // Removing the OG reading also drops the FG, because FG depends on OG, and the project
            // goes back to planned. Removing only the FG puts it back to fermenting.
            if (projectDataId.contains(project.originalGravityDataId)) {
                project.originalGravityDataId = null
                project.finalGravityDataId = null
                project.projectState = ProjectState.planned
            } else if (projectDataId.contains(project.finalGravityDataId)) {
                project.finalGravityDataId = null
                project.projectState = ProjectState.fermenting
            }

            // Written back even when no reference changed.
            projectRepository.update(project)
        }
    }

    fun init(projectId: UUID) {
        // The settings store has no "last project" key in this build; only the id is set.
        this.projectId.value = projectId
    }

    fun updateProjectId(projectId: UUID): LiveData<OperationResult> = liveData(io) {
        CheckedProjectsDeleter(this@RecordingsViewModel, projectId, this)
    }

    /** Deletes the checked readings (the action mode's delete). */
    fun deleteChecked() {
        viewModelScope.launch(io) { DeleteCheckedProjectsAction(this@RecordingsViewModel)() }
    }

    fun updateInstrumentMeasurements(type: InstrumentType2) {
        viewModelScope.launch(io) {
            ProjectRecordingSync(this@RecordingsViewModel, type)
        }
    }

    fun updateInstrumentPolling(type: InstrumentType2) {
        // Set in memory first so observers see the new type without waiting for the instrument's
        // write.
        instrumentAggregate.value = type
        viewModelScope.launch {
            InstrumentAssignSync(this@RecordingsViewModel, type)
        }
    }
}
