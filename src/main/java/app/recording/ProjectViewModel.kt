package app.recording

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.RecordingAdditionalValue
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.util.Locale
import app.data.dao.SyncableDao
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.RecordingLabelRepositoryImpl
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$Temperature` as Temperature
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import app.animation.visible.AppSettingsHolder
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.extensions.parseDouble
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * The add-reading sheet (AddValueFragment): the value typed in the reading unit, the temperature,
 * date and time, the label and notes; [addRecordingToBd] stores the reading on the batch.
 */
class ProjectViewModel(
    private val projectRepository: SyncableDao,
    val recordingRepository: ProjectDataRepositoryImpl,
    internal val labelRepository: RecordingLabelRepositoryImpl,
    val dataStoreRepository: SettingsRepository,
    internal val entryRepository: RecordingCustomValueDao,
    private val valueDao: RecordingAdditionalValueDao,
) : BaseViewModel() {

    // region State Properties
    val settings get() = dataStoreRepository
    /** The value typed, in the reading unit. */
    val readingName = mutableStateOf<String?>(null)
    /** The temperature typed, in the temperature unit (the sheet prefills it for some units). */
    val temperature = mutableStateOf<String?>(null)
    val date = mutableStateOf(Date())
    val noteText = mutableStateOf<String?>(null)
    val selectedLabel = mutableStateOf<RecordingLabel?>(null)
    val isOutOfRange = MutableLiveData(false)
    /** True once value and temperature are numbers (the save item's first condition). */
    val labelsTrigger = MutableLiveData(false)
    /** True while the value is outside the reading unit's range (the save item stays off). */
    val valuesTrigger = MutableLiveData(false)
    val labelTrigger = MutableLiveData<Any>()
    /** The saved reading, posted after a save. */
    val stateTrigger = MutableLiveData<Any>()
    /** The batch of the sheet; setting it loads the labels. */
    val labelsTrigger2 = MutableLiveData<Any>()
    val labelsLive = labelsTrigger2.switchMap { labelRepository.getAllLive() }
    /** The reading being edited (null for a new one). */
    val selectedLabelTrigger = MutableLiveData<Any>()
    val defaultLabelLive = labelRepository.getByDefaultTypeLive(RecordingLabel.DefaultType.general)
    /** The reading being edited, loaded from [selectedLabelTrigger]. */
    var editedRecording: ProjectData? = null
    /** The edited reading's stored additional values by type. */
    private val storedValues = MutableStateFlow<Map<String, Double>>(emptyMap())
    /** The custom value types, each with the value typed for this reading. */
    val additionalValues = combine(entryRepository.getAllLive().asFlow(), storedValues) { types, values ->
        types.map { InputableCustomValue(it, values[it.apiName]?.let(::format)) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** The labels offered, the chosen one (else the general label) selected. */
    val recordingTypes = combine(labelsLive.asFlow(), snapshotFlow { selectedLabel.value }, defaultLabelLive.asFlow()) { labels, selected, default ->
        val chosen = (selected ?: default)?.apiName
        availableLabels(labels).map { SelectableRecordingLabel(it, it.apiName == chosen) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** True without premium once the free custom labels are used up. */
    val addTypeBlocked = combine(dataStoreRepository.timestampFlow, labelsLive.asFlow()) { premium, labels ->
        !premium && labels.count { it.defaultType == null } >= JalreZoApp.currentApp.appConfig.maxFreeCustomValues
    }
    /** Asks before an OG or FG label takes that place from the batch's other reading. */
    val showFgogOverrideAlert = mutableStateOf(false)
    private var pendingLabel: RecordingLabel? = null
    /** True with premium: more custom types than the free ones may be added. */
    val addValueFlag = dataStoreRepository.timestampFlow
    // endregion

    init {
        viewModelScope.launch { selectedLabelTrigger.asFlow().collect { (it as? UUID)?.let { id -> loadRecording(id) } } }
    }

    private fun format(value: Double) = String.format(Locale.getDefault(), "%.3f", value).trimEnd('0').trimEnd('.', ',')

    /** Fills the form with the stored reading [id] (value in the reading unit, temperature in the temperature unit). */
    suspend fun loadRecording(id: UUID) {
        val recording = recordingRepository.dao.get(id) ?: return
        editedRecording = recording
        val unit = dataStoreRepository.readingsUnitFlow.first()
        val value = recording.getValueInUnit(unit, dataStoreRepository.conversionParameters.first())?.value ?: recording.manualValue
        readingName.value = value?.let(::format)
        val fahrenheit = dataStoreRepository.temperatureUnitFlow.first() == TemperatureUnit.fahrenheit
        temperature.value = format(if (fahrenheit) Temperature.celsiusToFahrenheit(recording.temperature) else recording.temperature)
        date.value = Date(recording.createdAt)
        noteText.value = recording.notes
        selectedLabel.value = recording.label?.let { labelRepository.get(it) }
        storedValues.value = valueDao.getAllByRecordingId(id).associate { it.typeIdentifier to it.value }
        validate()
    }

    fun selectType(type: SelectableRecordingLabel) = viewModelScope.launch {
        val label = type.recordingLabel
        val project = (labelsTrigger2.value as? UUID)?.let { projectRepository.get(it) }
        val current = when (label.defaultType) {
            RecordingLabel.DefaultType.originalGravity -> project?.originalGravityDataId
            RecordingLabel.DefaultType.finalGravity -> project?.finalGravityDataId
            else -> null
        }
        if (current != null && current != editedRecording?.id) {
            pendingLabel = label
            showFgogOverrideAlert.value = true
        } else {
            selectedLabel.value = label
        }
    }

    fun confirmFgogOverride() {
        selectedLabel.value = pendingLabel
        dismissFgogOverrideAlert()
    }

    fun dismissFgogOverrideAlert() {
        pendingLabel = null
        showFgogOverrideAlert.value = false
    }

    /** Adds a custom label titled [name] (blank names are ignored). */
    fun addLabel(name: String) = viewModelScope.launch { if (name.isNotBlank()) insertLabel(name.trim()) }

    /** Deletes a custom label; a reading that had it chosen falls back to the general label. */
    fun deleteType(type: SelectableRecordingLabel) = viewModelScope.launch {
        if (selectedLabel.value?.apiName == type.recordingLabel.apiName) selectedLabel.value = null
        deleteLabel(type.recordingLabel)
    }

    /** The value typed for a custom type. */
    fun updateAdditionalValue(value: InputableCustomValue, text: String) {
        value.valueState.value = text
    }

    /** Adds a custom value type named [name] (blank names are ignored). */
    fun addCustomType(name: String) = viewModelScope.launch { if (name.isNotBlank()) insertCustomType(name.trim()) }

    fun deleteAdditionalValue(type: com.jalrezo.masterapp.data.model.local.RecordingCustomValue) = viewModelScope.launch { deleteCustomType(type) }

    /** Saves the edited reading (the edit screen's save item). */
    fun updateRecording() = viewModelScope.launch(NonCancellable) {
        editedRecording?.let { saveReading(it.projectId, it) }
    }

    /** The labels this flavour offers (its default types) and the user's own. */
    fun availableLabels(all: List<RecordingLabel>?): List<RecordingLabel> =
        all.orEmpty().filter { it.defaultType == null || it.defaultType in JalreZoApp.currentApp.appConfig.availableRecordingLabels }

    fun onReadingNameFocusChanged(focused: Boolean) {
        if (!focused) validate()
    }

    fun onReadingNameChanged(newName: String, projectData: ProjectData?) {
        readingName.value = newName
        validate()
    }

    fun onTemperatureChanged(text: String) {
        temperature.value = text
        validate()
    }

    /** Sets the save item's conditions: both numbers entered, the value within the unit's range. */
    fun validate() = viewModelScope.launch {
        val value = readingName.value?.parseDouble()
        labelsTrigger.value = value != null && temperature.value?.parseDouble() != null
        val unit = dataStoreRepository.readingsUnitFlow.first()
        val methodLibType = JalreZoApp.currentApp.appConfig.defaultMeasurementMethod.getMethodLibType()
        val outOfRange = value != null && !unit.getValidRange(methodLibType).contains(value)
        isOutOfRange.value = outOfRange
        valuesTrigger.value = outOfRange
    }

    /**
     * Stores the reading on the batch of [labelsTrigger2]. The sheet closes right after, which clears
     * this view model: the save runs on (not under) its scope so the closing does not cancel it.
     */
    fun addRecordingToBd() = viewModelScope.launch(NonCancellable) { saveReading(labelsTrigger2.value as UUID) }

    /**
     * Stores the typed value in the reading unit with its temperature in Celsius, date, label and
     * notes; an original- or final-gravity label makes it the batch's OG or FG reading. Returns
     * null (nothing stored) when the value or temperature is not a number.
     */
    suspend fun saveReading(projectId: UUID, existing: ProjectData? = null): ProjectData? {
        val value = readingName.value?.parseDouble() ?: return null
        var temperatureValue = temperature.value?.parseDouble() ?: return null
        if (dataStoreRepository.temperatureUnitFlow.first() == TemperatureUnit.fahrenheit) {
            temperatureValue = Temperature.fahrenheitToCelsius(temperatureValue)
        }
        val label = selectedLabel.value
        val recording = existing?.apply {
            this.temperature = temperatureValue
            manualValue = value
            manualUnit = dataStoreRepository.readingsUnitFlow.first().name
            createdAt = date.value.time
            notes = noteText.value?.takeUnless { it.isEmpty() }
            this.label = label?.apiName
            if (syncState == SyncState.synced) syncState = SyncState.modified
            updatedAt = AppSettingsHolder.now()
        } ?: ProjectData(
            projectId = projectId,
            temperature = temperatureValue,
            manualValue = value,
            manualUnit = dataStoreRepository.readingsUnitFlow.first().name,
            createdAt = date.value.time,
            // Empty notes are stored as null.
            notes = noteText.value?.takeUnless { it.isEmpty() },
            label = label?.apiName,
        )
        recordingRepository.upsertAndSync(recording, true)
        saveAdditionalValues(recording.id)
        projectRepository.get(projectId)?.let { updateLabelState(label, it, recording) }
        stateTrigger.postValue(recording)
        return recording
    }

    /** Stores each typed custom value on the reading; a reading keeps one value per type. */
    private suspend fun saveAdditionalValues(recordingId: UUID) {
        val stored = valueDao.getAllByRecordingId(recordingId)
        additionalValues.value.orEmpty().forEach { field ->
            val number = field.valueState.value?.parseDouble() ?: return@forEach
            val found = stored.find { it.typeIdentifier == field.recordingCustomValue.apiName }
            if (found != null) {
                found.value = number
                valueDao.update(found)
            } else {
                valueDao.insert(RecordingAdditionalValue(typeIdentifier = field.recordingCustomValue.apiName, value = number, recordingId = recordingId))
            }
        }
    }

    private suspend fun updateLabelState(recordingLabel: RecordingLabel?, project: Project, contents: ProjectData) {
        // Original- and final-gravity labels hand the reading to the repository's assign calls.
        when (recordingLabel?.defaultType) {
            RecordingLabel.DefaultType.originalGravity -> projectRepository.updateFermentingState(project, contents, true)
            RecordingLabel.DefaultType.finalGravity -> projectRepository.updateProjectRecipe(project, contents, true)
            else -> {}
        }
    }
}
