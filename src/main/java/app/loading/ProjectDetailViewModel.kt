package app.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.brewing.project.ProjectWithData
import app.chart.DateTimeValues
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import app.data.repository.DeviceInfoRepository
import app.data.repository.InstrumentMeasurementsRepositoryImpl
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.ProjectRepository
import app.data.repository.SampleRepository
import app.graph.GraphDataSeries
import app.graph.GraphFilter
import app.graph.GraphFilters
import app.graph.GraphMode
import app.graph.GraphModes
import app.settings2.DrawableResources
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.ixvevio.core.model.DoubleValues
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * Every dependency arrives through the injected constructor; each repository is reached only
 * through the field it is bound to, so the field name is the one to search for.
 */
internal class ProjectDetailViewModel @Inject constructor(
    private val dataStoreRepository: app.settings3.SettingsRepository,
    private val logRepository: LogRepository,
    private val projectRepository: SyncableDao,
    private val deviceRepository: ProjectDataRepositoryImpl,
    private val sampleRepository: SampleRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val settingsRepository: ProjectRepository,
    private val measurementRepository: InstrumentRepositoryImpl,
    private val valueRepository: InstrumentMeasurementsRepositoryImpl
) : BaseViewModel() {

    /**
     * Plain field, not observable; nothing here sets or reads it, so any change must be pushed to
     * observers by other means.
     */
    var isLoading = false

    private val projectSourceLiveData = MutableLiveData<ProjectWithData>()
    /**
     * Derived from the private source so outside callers can observe the project but cannot post
     * into it; it stays empty until the source receives a value.
     */
    val projectLiveData: LiveData<ProjectWithData?> =
        projectSourceLiveData.map(ProjectDetailLookupFunction(this, 0))
    /**
     * Built on projectLiveData rather than the source, so it updates only after the project
     * mapping has run.
     */
    val deviceLiveData: LiveData<ProjectWithData?> =
        projectLiveData.map(ProjectDetailLookupFunction(this, 1))
    val instrumentLiveData: LiveData<ProjectWithData?> =
        projectLiveData.map(ProjectDetailLookupFunction(this, 2))

    /**
     * Starts as null, meaning no instrument is picked for plotting.
     */
    private val selectedDeviceState = MutableStateFlow<PlottedInstrument?>(null)

    private val temperatureState = MutableStateFlow(
        GraphModes(
            DrawableResources.modeOptions(GraphMode.temperature),
            GraphMode.temperature
        )
    )

    private val unitSelectionState = MutableStateFlow(
        GraphFilters(
            GraphFilter.entries.toList(),
            GraphFilter.auto
        )
    )

    /**
     * Starts with an empty series and the "not defined" label, so a graph bound to it draws
     * nothing until values are set.
     */
    private val primaryValueState = MutableStateFlow(
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            labelId = R.string.not_defined
        )
    )

    private val secondaryValueState = MutableStateFlow(
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            labelId = R.string.not_defined
        )
    )

    private val abvState = MutableStateFlow(
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            unitLabelId = R.string.percentage_v_v,
            labelId = R.string.abv,
            decimalResolution = UnitEnum.alcoholVolume.resolution
        )
    )

    private val dateTimeState = MutableStateFlow(
        GraphDataSeries(
            values = DateTimeValues(),
            labelId = R.string.date_and_time
        )
    )

    /**
     * Calls deleteUnlistedDeviceData with an empty list for each non-AP device type, so no device
     * of those types is kept as listed for this project. Does nothing if no project is loaded or
     * it has no id.
     */
    suspend fun syncNonApDevices() {
        val project = projectLiveData.value ?: return
        val projectId = project.project.projectId ?: return

        DeviceType.entries.forEach { deviceType ->
            if (!deviceType.isApDevice) {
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
        val projectId = project.project.projectId ?: return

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
            deviceRepository.syncRecordingDevices(
                deviceAddressGroups = response,
                projectId = projectId,
                instrumentType = deviceType.type,
                startIdGroups = startValueId,
                endIdGroups = endValueId
            )
        }
    }
}
