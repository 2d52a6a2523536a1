/*
 * Stores recording labels locally and syncs them with the API through the offline-first base
 * repository. This class supplies the base with the DAO, the sync request and the conversions
 * between local and remote labels. The remaining methods pass queries straight to the label DAO,
 * including LiveData variants for observers.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.dao.LogRepository
import com.jalrezo.masterapp.data.db.dao.BaseDao
import app.data.repository2.OfflineFirstRepository
import app.api.ApiService
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDao
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Label

class RecordingLabelRepositoryImpl(
    logRepository: LogRepository,
    dataStoreRepository: SettingsRepository,
    private val recordingLabelDao: RecordingLabelDao,
    private val api: ApiService,
) : OfflineFirstRepository<String, RecordingLabel, Label>(logRepository, dataStoreRepository) {
    override val dao: BaseDao<RecordingLabel>
        get() = recordingLabelDao
    val logTag: String
        get() = "RecordingLabelRepositoryImpl"

    /**
     * The remote result is returned as a Result, without being unwrapped or logged here.
     */
    override suspend fun makeSyncRequest(models: List<Label>): Result<List<Label>> {
        return api.syncLabels(models)
    }

    suspend fun get(id: String): RecordingLabel? {
        return recordingLabelDao.get(id)
    }

    suspend fun deleteAllCustom() {
        recordingLabelDao.deleteAllCustom()
    }

    suspend fun getAll(): List<RecordingLabel> {
        return recordingLabelDao.getAll()
    }

    suspend fun getSyncable(): List<RecordingLabel> {
        return recordingLabelDao.getSyncable()
    }

    fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<RecordingLabel?> {
        return recordingLabelDao.getByDefaultTypeLive(defaultType)
    }

    fun getAllLive(): LiveData<List<RecordingLabel>> {
        return recordingLabelDao.getAllLive()
    }

    /**
     * Only apiName and the sync state are sent to the API.
     */
    override suspend fun toApiModel(model: RecordingLabel): Label {
        return Label(model.apiName, syncState = model.syncState)
    }

    /**
     * Reuses the existing local row when there is one; otherwise it builds a new label from the
     * remote name. Either way, the label is marked synced before it is returned.
     */
    override suspend fun fromApiModel(
        apiModel: Label,
        dbModel: RecordingLabel?,
    ): RecordingLabel {
        val model = dbModel ?: RecordingLabel(apiModel.name)
        model.syncState = SyncState.synced
        return model
    }
}
