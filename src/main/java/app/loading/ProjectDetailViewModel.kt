package app.loading

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.data.repository.ArchiveRecordingAndSync
import app.data.repository.ProjectRepositoryImpl
import kotlinx.coroutines.launch
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import app.data.repository.InstrumentMeasurementsRepositoryImpl
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.ProjectRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.DeviceType
import java.util.UUID
import javax.inject.Inject

/**
 * Every dependency arrives through the injected constructor; each repository is reached only
 * through the field it is bound to, so the field name is the one to search for.
 * (The graph section's series stay out with the chart: the charting SDK is not in this build.)
 */
class ProjectDetailViewModel @Inject constructor(
    val dataStoreRepository: app.settings3.SettingsRepository,
    val logRepository: LogRepository,
    val projectRepository: SyncableDao,
    val deviceRepository: ProjectDataRepositoryImpl,
    val settingsRepository: ProjectRepository,
    val measurementRepository: InstrumentRepositoryImpl,
    val valueRepository: InstrumentMeasurementsRepositoryImpl
) : BaseViewModel() {

    /**
     * Plain field, not observable; nothing here sets or reads it, so any change must be pushed to
     * observers by other means.
     */
    var isLoading = false

    /** The shown batch's id (BatchDetailFragment posts its argument). */
    val projectId = MutableLiveData<UUID>()

    /** The batch with its readings, following the stored rows. */
    val projectStateLiveData: LiveData<ProjectWithData?> = projectId.switchMap { projectRepository.observeProjectData(it) }
    val projectLiveData: LiveData<ProjectWithData?> get() = projectStateLiveData

    /** Writes the readings CSV (CsvExportAction 0 shares it). */
    fun exportCsv(activity: Activity) = liveData(block = UpdateViewModel(this, activity)::run)

    /** Sets [reading] as the final reading: the batch becomes completed (StateCollectingLambda). */
    fun completeBatch(reading: ProjectData) = liveData(block = StateCollectingLambda(this, reading)::collectTo)

    /** Archives the shown batch in the repository's scope, so it finishes after the screen is gone (DialogClickListener kind 2). */
    fun archive() {
        val project = projectStateLiveData.value?.project ?: return
        val repository = projectRepository as ProjectRepositoryImpl
        repository.coroutineScope.launch { ArchiveRecordingAndSync(repository).archive(project) }
    }

    /**
     * Calls deleteUnlistedDeviceData with an empty list for each non-AP device type, so no device
     * of those types is kept as listed for this project. Does nothing if no project is loaded or
     * it has no id.
     */
    suspend fun syncNonApDevices() {
        val project = projectLiveData.value ?: return
        val projectId = project.project.id

        DeviceType.entries.forEach { deviceType ->
            if (!deviceType.isApDevice()) {
                deviceRepository.deleteUnlistedDeviceData(
                    projectId,
                    deviceType.type,
                    emptyList()
                )
            }
        }
    }

    suspend fun refreshDeviceData(
        deviceAddress: String?,
        deviceType: DeviceType?
    ) {
        if (deviceAddress == null) return
        val device = measurementRepository.findInstrumentById(deviceAddress)
        if (device == null) return
        val project = projectLiveData.value ?: return
        val projectId = project.project.id

        // Either id may be null; both are passed on as they are to calculateInterval and the sync.
        val startValueId = projectLiveData.value?.project?.originalGravityDataId
        val endValueId = projectLiveData.value?.project?.finalGravityDataId

        // Checked only after the instrument lookup, so that lookup still runs when the type is
        // null.
        if (deviceType == null) return

        // A null result ends the refresh before any measurements are fetched.
        val timeZone = valueRepository.calculateInterval(startValueId, endValueId, projectId, device.aggregate)
        if (timeZone == null) return

        // The fetch starts from the creation time of the final-gravity record; with no such id, or
        // no stored record, startDate is null.
        val startDate = endValueId?.let { deviceRepository.dao.get(it)?.createdAt }

        val response = valueRepository.fetchMeasurements(
            device.aggregate,
            deviceAddress,
            timeZone,
            startDate
        )

        // A null response skips the sync, so stored device data stays unchanged.
        if (response != null) {
            deviceRepository.syncRecordingDevices(response, projectId, deviceType.type, startValueId, endValueId)
        }
    }
}
