/*
 * Keeps a project's measurement records in the local database and exchanges them with the remote
 * API by overriding the hooks of OfflineFirstRepository. Conversion in both directions also
 * carries each recording's additional values, which live in a separate table keyed by recording
 * id. Instrument readings come in through syncRecordingDevices, which inserts new rows,
 * deduplicated by device type, project and timestamp, and then deletes that device type's rows
 * that the readings no longer list. A migration is launched on the base coroutine scope as soon as
 * an instance is built.
 */
package app.data.repository

import com.jalrezo.masterapp.data.db.dao.ProjectDataDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import app.data.serializers.InstrumentMeasurement
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import app.data.dao.LogRepository
import app.settings3.SettingsRepository
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.RecordingAdditionalValue
import app.data.serializers.InstrumentMeasurementsList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.data.repository2.OfflineFirstRepository
import app.api.ApiService
import java.util.UUID

class ProjectDataRepositoryImpl(
    logRepository: LogRepository,
    dataStoreRepository: SettingsRepository,
    override val dao: ProjectDataDao,
    private val valueDao: RecordingAdditionalValueDao,
    private val measurementApi: ApiService,
) : OfflineFirstRepository<UUID, ProjectData, Measurement>(
    logRepository,
    dataStoreRepository,
) {

    /**
     * True while syncRecordingDevices runs; it is only read and written inside synchronized(this).
     */
    private var isSyncing = false

    init {
        // Launched without being awaited, so construction does not wait for the migration to
        // finish.
        coroutineScope.launch { MeasuredRecordingMigration(this@ProjectDataRepositoryImpl).migrate(this) }
    }

    suspend fun deleteUnlistedDeviceData(
        projectId: UUID,
        deviceType: Int,
        idsToKeep: List<UUID>
    ) {
        // An empty keep list goes to clearByIdAndType rather than to deleteByProjectExcept with an
        // empty exclusion list.
        if (idsToKeep.isEmpty()) {
            dao.clearByIdAndType(deviceType, projectId)
            return
        }

        // removes all entries of this device type and project except the listed ids
        dao.deleteByProjectExcept(
            deviceType,
            projectId,
            idsToKeep,
        )
    }

    override suspend fun fromApiModel(
        apiModel: Measurement,
        dbModel: ProjectData?,
    ): ProjectData {
        val measurement = apiModel
        val projectData = measurement.toProjectData(dbModel)
        // A null additionalValues leaves the local values untouched, while an empty list leads to
        // an upsert of nothing.
        val valuesFromRemote = measurement.additionalValues ?: return projectData

        val existingValues: List<RecordingAdditionalValue> =
            valueDao.getAllByRecordingId(projectData.id)

        val valuesToInsert: List<RecordingAdditionalValue> =
            valuesFromRemote.map { value ->
                val existingValue: RecordingAdditionalValue? = existingValues.find {
                    // Types match case-insensitively, so a remote "PH" updates a local "pH" row in
                    // place and keeps its id. Unmatched types become new rows, and local values
                    // missing from the remote list are not deleted.
                    it.typeIdentifier.lowercase() == value.type.lowercase()
                }
                existingValue?.apply {
                    this.value = value.value
                } ?: RecordingAdditionalValue(
                    typeIdentifier = value.type,
                    value = value.value,
                    recordingId = projectData.id,
                )
            }

        valueDao.upsert(valuesToInsert)
        return projectData
    }

    fun observeProjectDataChanges(project: Project): Flow<Unit> {
        return dao.observeProjectData(project.id)
    }

    suspend fun insertIfMissing(projectData: ProjectData) {
        val exists = dao.findByDeviceAndCreatedAt(
            projectData.deviceType,
            projectData.projectId,
            projectData.createdAt,
        )
        if (exists != null) {
            // entry exists, don't override with another one
            return
        } else {
            dao.insert(projectData)
        }
    }

    suspend fun fetchRemoteMeasurements(project: Project): List<ProjectData>? {
        // Returns null both when logged out and when the fetch fails, so callers cannot tell the
        // two cases apart.
        if (!isLoggedIn()) return null
        return try {
            val measurements =
                measurementApi.fetchMeasurements(project.id.toString(), project.recordingsLastSyncedAt)
                    .getOrThrow()

            // The current local rows go to the base's handleResponse together with the fetched
            // measurements.
            handleResponse(dao.getAllByProjectId(project.id), measurements)
        } catch (e: Exception) {
            // Failures are logged at info level and swallowed rather than rethrown.
            logRepository.log(
                "Failed loading measurements for projectId ${project.id} with error $e",
                LogLevel.info,
                "ProjectDataRepositoryImpl",
                null
            )
            null
        }
    }

    override suspend fun toApiModel(model: ProjectData): Measurement {
        val measurement = Measurement(
            id = model.id,
            createdAt = model.createdAt,
            updatedAt = model.updatedAt,
            deletedAt = model.deletedAt,
            syncState = model.syncState,
            projectId = model.projectId,
            value = model.measuredValue,
            temperature = model.temperature,
            deviceType = model.deviceType,
            manualValue = model.manualValue,
            manualUnit = model.manualUnit,
            description = model.notes,
            label = model.label,
        )

        // Additional values are read fresh from valueDao for this recording and attached with
        // copy.
        return measurement.copy(
            additionalValues = valueDao.getAllByRecordingId(model.id)
                .map { RecordingAdditionalValue.toApiModel(it) },
        )
    }

    override suspend fun makeSyncRequest(models: List<Measurement>): Result<List<Measurement>> {
        return measurementApi.sync(models)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun syncRecordingDevices(
        measurements: InstrumentMeasurementsList,
        projectId: UUID,
        deviceType: Int,
        ethanolId: UUID?,
        chemicalId: UUID?
    ) {
        // Non-reentrant guard: a call arriving while another sync is running returns without doing
        // anything. The flag is cleared even if a call throws.
        synchronized(this) {
            if (isSyncing) return
            isSyncing = true
        }
        try {
        (measurements.measurements as List<InstrumentMeasurement>).forEach { measurement ->
            val deviceType = DeviceType.entries.find { it.type == deviceType && !it.isApDevice() }
                ?: return@forEach
            val projectData = ProjectData(
                id = UUID.randomUUID(),
                projectId = projectId,
                temperature = measurement.temperatureCelsius,
                measuredValue = measurement.specificGravity,
                deviceType = deviceType.type,
                createdAt = measurement.measuredAt,
            )
            // Each run builds a fresh random id, so deduplication rests on device type,
            // project and createdAt, not on the id.
            insertIfMissing(projectData)
        }
        // The ethanol and chemical ids, when given, are always protected from the deletion below.
        val idsToKeep = mutableListOf<UUID>().apply {
            ethanolId?.let { add(it) }
            chemicalId?.let { add(it) }
        }
        val existingMeasurements = dao.getByProjectIdAndDeviceType(
            projectId,
            deviceType,
        )
        (measurements.measurements as List<InstrumentMeasurement>).forEach { measurement ->
            existingMeasurements?.find { it.createdAt == measurement.measuredAt }?.let {
                // Rows whose createdAt equals an incoming measuredAt are kept. For example, with
                // incoming times t1 and t2 and stored rows at t1 and t3, the t3 row is deleted
                // unless its id is ethanolId or chemicalId. This deletion also runs when the
                // insert loop skipped every measurement.
                idsToKeep.add(it.id)
            }
        }
        deleteUnlistedDeviceData(
            projectId,
            deviceType,
            idsToKeep
        )
        } finally {
            // Without this reset, every later call would return at the guard.
            synchronized(this) { isSyncing = false }
        }
    }
}
