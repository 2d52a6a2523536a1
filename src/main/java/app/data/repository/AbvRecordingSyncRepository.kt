package app.data.repository

import app.api.ApiModelMapper
import app.brewing.project.ABVRecording
import app.brewing.project.Project
import app.concurrent.toAbvRecording
import app.data.dao.LogRepository
import app.data.repository2.OfflineFirstRepository
import app.api.ApiService
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.enums.LogLevel

class AbvRecordingSyncRepository(
  override val dao: ProjectDao,
  val remoteDataSource: ApiService,
  logRepository: LogRepository,
  dataStoreRepository: SettingsRepository,
) :
  OfflineFirstRepository<ABVRecording, ApiAbvRecording>(logRepository, dataStoreRepository),
  ApiModelMapper<ABVRecording, ApiAbvRecording> {

  override suspend fun makeSyncRequest(
    recordings: List<ABVRecording>
  ): Result<List<ApiAbvRecording>> = remoteDataSource.sendRecordings(recordings)

  /**
   * Maps each local field directly; abvCalculationMethod is sent as calculationMethod.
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
        densitymeterTemperature = densitymeterTemperature,
        refractiveIndex = refractiveIndex,
        zalvezaTemperature = zalvezaTemperature,
        calculationMethod = abvCalculationMethod,
      )
    }
  }

  override suspend fun fromApiModel(
    apiModel: ApiAbvRecording,
    entity: ABVRecording,
  ): ABVRecording = apiModel.toAbvRecording(entity)

  /**
   * Returns null when not logged in; otherwise always an empty list, even after a successful
   * fetch.
   */
  suspend fun loadAbvRecordings(project: Project): List<ABVRecording>? {
    if (!isLoggedIn()) {
      return null
    }

    try {
      // Fetches only recordings changed since the project's last ABV sync time; getOrThrow turns a
      // failed result into the exception handled below.
      val abvRecordings =
        remoteDataSource
          .fetchAbvRecordings(
            projectId = project.projectId.toString(),
            lastSynced = project.abvRecordingsLastSyncedAt,
          )
          .getOrThrow()
      // Merges the fetched recordings with the locally stored ones for this project.
      handleResponse(dao.getByProjectId(project.projectId), abvRecordings)
    } catch (e: Exception) {
      // Any failure, including network errors, is logged and swallowed, so callers cannot tell it
      // apart from success.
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
