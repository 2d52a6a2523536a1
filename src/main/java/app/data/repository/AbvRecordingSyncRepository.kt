/*
 * Syncs ABV recordings between the local project DAO and the remote API, on top of an
 * offline-first base class that drives the sync. toApiModel and fromApiModel convert between the
 * local and API shapes, and makeSyncRequest sends a batch in one call. loadAbvRecordings fetches a
 * project's remote recordings and passes them, with the project's local rows, to the inherited
 * handleResponse.
 */
package app.data.repository

import app.brewing.project.ABVRecording
import app.brewing.project.Project
import app.data.dao.LogRepository
import app.data.repository2.OfflineFirstRepository
import app.api.ApiService
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.getByProjectId
import com.jalrezo.masterapp.data.db.dao.getByProjectIdFlow
import java.util.UUID
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.enums.LogLevel

class AbvRecordingSyncRepository(
  override val dao: ProjectDao,
  val remoteDataSource: ApiService,
  logRepository: LogRepository,
  dataStoreRepository: SettingsRepository,
) :
  OfflineFirstRepository<UUID, ABVRecording, ApiAbvRecording>(logRepository, dataStoreRepository) {

  override suspend fun makeSyncRequest(
    models: List<ApiAbvRecording>
  ): Result<List<ApiAbvRecording>> = remoteDataSource.sendRecordings(models)

  /**
   * The two temperature fields change names here: densitymeterTemperature becomes
   * temperatureDensity and zalvezaTemperature becomes temperatureRefractiveIndex.
   */
  override suspend fun toApiModel(model: ABVRecording): ApiAbvRecording {
    with(model) {
      return ApiAbvRecording(
        id = id,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        syncState = syncState,
        projectId = projectId,
        density = density,
        temperatureDensity = densitymeterTemperature,
        refractiveIndex = refractiveIndex,
        temperatureRefractiveIndex = zalvezaTemperature,
        abvCalculationMethod = abvCalculationMethod,
      )
    }
  }

  override suspend fun fromApiModel(
    apiModel: ApiAbvRecording,
    dbModel: ABVRecording?,
  ): ABVRecording = apiModel.toAbvRecording(dbModel)

  /** The project's ABV recordings, newest first, again on every change. */
  fun measurementsForProjectFlow(projectId: UUID) = dao.getByProjectIdFlow(projectId)

  /**
   * Returns null when not logged in; otherwise it returns an empty list after a successful fetch
   * and after a failed one, so callers cannot tell the two apart.
   */
  suspend fun loadAbvRecordings(project: Project): List<ABVRecording>? {
    if (!isLoggedIn()) {
      return null
    }

    try {
      val abvRecordings =
        remoteDataSource
          .fetchAbvRecordings(
            projectId = project.id.toString(),
            lastSynced = project.abvRecordingsLastSyncedAt,
          )
          .getOrThrow()
      handleResponse(dao.getByProjectId(project.id), abvRecordings)
    } catch (e: Exception) {
      // The error is logged and not rethrown, so a failed load never reaches the caller.
      logRepository.log(
        "Error loading abvRecordings: $e",
        LogLevel.error,
        AbvRecordingSyncRepository::class.java.simpleName,
        null,
      )
    }
    return emptyList()
  }
}
