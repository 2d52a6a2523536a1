package app.data.repository

import androidx.lifecycle.LiveData
import app.data.dao.LogRepository
import app.data.db.BaseDao
import app.data.repository2.OfflineFirstRepository
import app.api.ApiService
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDao
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Label

/**
 * Offline-first store for recording labels; syncs local RecordingLabel rows with remote Label
 * objects through the base class.
 */
class RecordingLabelRepositoryImpl(
    logRepository: LogRepository,
    dataStoreRepository: SettingsRepository,
    private val recordingLabelDao: RecordingLabelDao,
    private val api: ApiService,
) : OfflineFirstRepository<Label, RecordingLabel>(logRepository, dataStoreRepository),
    app.data.dao.RecordingLabelDao {
    override val dao: BaseDao<RecordingLabel>
        get() = recordingLabelDao
    override val logTag: String
        get() = "RecordingLabelRepositoryImpl"

    /**
     * The result list is what the base class reconciles back through fromApiModel.
     */
    override suspend fun makeSyncRequest(items: List<Label>): Result<List<Label>> {
        return api.syncLabels(items)
    }

    override suspend fun get(id: String): RecordingLabel? {
        return recordingLabelDao.get(id)
    }

    override suspend fun deleteAllCustom() {
        recordingLabelDao.deleteAllCustom()
    }

    override suspend fun getAll(): List<RecordingLabel> {
        return recordingLabelDao.getAll()
    }

    override suspend fun getSyncable(): List<RecordingLabel> {
        return recordingLabelDao.getSyncable()
    }

    override fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<List<RecordingLabel>> {
        return recordingLabelDao.getByDefaultTypeLive(defaultType)
    }

    override fun getAllLive(): LiveData<List<RecordingLabel>> {
        return recordingLabelDao.getAllLive()
    }

    /**
     * Only the api name and sync state travel to the server; other local fields are not sent.
     */
    override suspend fun toApiModel(model: RecordingLabel): Label {
        return Label(model.apiName, syncState = model.syncState)
    }

    override suspend fun fromApiModel(
        remoteModel: Label,
        localModel: RecordingLabel?,
    ): RecordingLabel {
        // An existing local row is kept as is and only marked synced; the remote name is used only
        // when no local row exists.
        val model = localModel ?: RecordingLabel(remoteModel.name)
        model.syncState = SyncState.synced
        return model
    }
}
