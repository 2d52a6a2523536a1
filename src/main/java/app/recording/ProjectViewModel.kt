package app.recording

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import app.data.repository.ProjectRepository
import app.settings3.SettingsRepository
import app.brewing.project.Project
import app.model.Recording
import app.brewing.project.RecordingAdditionalValue
import app.repository.EntryRepository
import app.repository.LabelRepository
import app.repository.MeasurementRepository
import app.repository.RecordingRepository
import app.repository.TimestampRepository
import app.repository.UnitRepository
import app.util.markModified
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.extensions.parseDouble
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import java.util.Date

class ProjectViewModel(
    private val projectRepository: ProjectRepository,
    private val recordingRepository: RecordingRepository,
    private val labelRepository: LabelRepository,
    private val entryRepository: EntryRepository,
    private val measurementRepository: MeasurementRepository,
    private val timestampRepository: TimestampRepository,
    val unitRepository: UnitRepository,
    private val dataStoreRepository: SettingsRepository,
) : BaseViewModel() {

    // region State Properties
    val selectedLabel = mutableStateOf<RecordingLabel?>(null)
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val selectedProject = mutableStateOf<Project?>(null)
    val lastUpdated = mutableStateOf(Date())
    val refreshTrigger = MutableStateFlow(false)
    val refreshTriggerFlow = refreshTrigger.asStateFlow()
    val projectFlow = dataStoreRepository.unitFlow
    val settingsFlow = dataStoreRepository.settingsFlow
    val errorMessage = mutableStateOf<String?>(null)
    val isBusy = mutableStateOf(false)
    val labelsTrigger = MutableLiveData(false)
    val valuesTrigger = MutableLiveData(false)
    val unitConverter = dataStoreRepository.preferencesFlow.filterNotNull()
    val labelTrigger = MutableLiveData<Any>()
    val stateTrigger = MutableLiveData<Any>()
    val labelsTrigger2 = MutableLiveData<Any>()
    val labelsLive = Transformations.switchMap(
        labelsTrigger2,
        { labelRepository.getAllLive() }
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val labelsStateFlow = labelsLive.asFlow().mapLatest { labels -> labels.orEmpty() }
    val selectedLabelTrigger = MutableLiveData<Any>()
    val selectedLabelLive = Transformations.switchMap(
        selectedLabelTrigger,
        { labelRepository.getByDefaultTypeLive(RecordingLabel.DefaultType.general) }
    )
    val defaultLabelLive = labelRepository.getByDefaultTypeLive(RecordingLabel.DefaultType.general)
    val allLabelsLive: LiveData<List<RecordingLabel?>> = labelRepository.getAllLive()

    // Recomputed whenever any of its sources changes
    val labelsMerged = MediatorLiveData<RecordingLabel?>().apply {
        // The selected label wins; the general default label is used only while no selected value
        // exists.
        val resolveLabel = { selectedLabelLive.value ?: defaultLabelLive.value }
        addSource(defaultLabelLive) { value = resolveLabel() }
        addSource(selectedLabelLive) { value = resolveLabel() }
        // allLabelsLive is a source only to recompute the result when the label list changes; its
        // value is not read.
        addSource(allLabelsLive) { value = resolveLabel() }
    }
    val allEntriesLive = entryRepository.getAllLive()
    val entriesMerged = MediatorLiveData<List<CustomFieldsOption>>().apply {
        val buildOptions = { allEntriesLive.value.orEmpty().map { CustomFieldsOption(it) } }
        addSource(allEntriesLive) { value = buildOptions() }
        // Rebuilding on label changes creates fresh CustomFieldsOption objects, dropping any value
        // typed into the old ones.
        addSource(selectedLabelLive) { value = buildOptions() }
    }
    val valuesMerged = MediatorLiveData<Boolean>().apply {
        // True only once the labels list, the resolved label and the options have all emitted a
        // non-null value.
        val isReady = { labels: List<RecordingLabel?>?, label: RecordingLabel?, options: List<CustomFieldsOption>? ->
            labels != null && label != null && options != null
        }
        addSource(labelsLive) { value = isReady(labelsLive.value, labelsMerged.value, entriesMerged.value) }
        addSource(labelsMerged) { value = isReady(labelsLive.value, labelsMerged.value, entriesMerged.value) }
        addSource(entriesMerged) { value = isReady(labelsLive.value, labelsMerged.value, entriesMerged.value) }
    }
    // endregion

    private suspend fun updateLabelState(
        recordingLabel: RecordingLabel?,
        recording: Project,
        contents: Recording
    ) {
        // Fermenting and recipe labels hand the recording to the repository's assign calls; any
        // other label, or none, detaches it if it was the start or end recording.
        when (recordingLabel?.defaultType) {
            RecordingLabel.DefaultType.fermenting -> {
                projectRepository.assignFermentingRecording(recording, contents, false)
            }
            RecordingLabel.DefaultType.recipe -> {
                projectRepository.assignRecipeRecording(recording, contents, false)
            }
            else -> {
                // When the recording is this project's start recording, detaching it clears the
                // link and moves the project back to planned.
                if (recording.startRecordingId == contents.id) {
                    recording.startRecordingId = null
                    recording.updateState(ProjectState.planned)
                } else if (recording.endRecordingId == contents.id) {
                    val project_data_id = recording.endRecordingId
                    if (project_data_id != null) {
                        val recordingWithProject = recordingRepository.dao.getById(project_data_id)
                        if (recordingWithProject != null) {
                            timestampRepository.deleteMatchingEntries(recording.id, recordingWithProject.recording.timestamp)
                        }
                    }
                    recording.endRecordingId = null
                    recording.updateState(ProjectState.fermenting)
                }
                // Only this branch copies the label's apiName onto the recording; a null label
                // leaves labelApiName null.
                contents.labelApiName = recordingLabel?.apiName
            }
        }
        // Runs for every label type, so the project is marked modified and saved even when nothing
        // in it changed.
        markModified(recording)
        projectRepository.update(recording)
    }

    private suspend fun convertMeasurements(contents: Recording) {
        val additionalValues = measurementRepository.getAllByRecordingId(contents.id)
        // Nothing is written until entriesMerged has emitted at least once.
        val entries2 = entriesMerged.value ?: return
        entries2.forEach { fieldOption ->
            val valueState = fieldOption.valueState
            // Fields whose text is empty or does not parse as a number are skipped, leaving any
            // stored value untouched.
            val toDoubleOrNull = valueState.value?.parseDouble() ?: return@forEach
            val value: Double = toDoubleOrNull
            // The stored pressure unit is read for each field; when none is set, values are taken
            // as bar.
            val first = dataStoreRepository.dataFlow.first()
            val pressureUnit = PressureUnit.bar
            val value2 = first ?: pressureUnit
            val recordingCustomValue = fieldOption.recordingCustomValue
            // Matches an existing stored value by its typeIdentifier against the field's apiName,
            // so each field updates its value instead of adding a second one.
            val found = additionalValues.find({ recordingAdditionalValue ->
                recordingAdditionalValue.typeIdentifier == recordingCustomValue.apiName
            })
            if (found != null) {
                var value3 = value
                // Pressure values are stored in bar
                if (found.typeIdentifier == "pressureBar") {
                    value3 = PressureUnit.toBar(value, value2)
                }
                found.value = value3
                measurementRepository.update(found)
            } else {
                val apiName = recordingCustomValue.apiName
                // Same bar conversion as the update branch, so new and updated pressure values use
                // one unit.
                val value4 = if (apiName == "pressureBar") {
                    PressureUnit.toBar(value, value2)
                } else value
                val additionalValue = RecordingAdditionalValue(
                    typeIdentifier = apiName,
                    value = value4,
                    recordingId = contents.id
                )
                measurementRepository.insert(additionalValue)
            }
        }
    }

    init {
        viewModelScope.launch {
            // Mirrors every refresh trigger into isRefreshing for the UI; the collection lasts as
            // long as viewModelScope.
            refreshTrigger.collect { isRefreshing.value = it }
        }
    }
}
