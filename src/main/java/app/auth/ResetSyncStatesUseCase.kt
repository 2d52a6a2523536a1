/*
 * Resets local sync bookkeeping so that stored entities count as unsynced, exposed as a flow-based
 * use case. Collecting the flow from execute runs resetSyncStates and then emits one result. Six
 * DAOs each have their rows loaded, retagged in memory and written back, while two tables are
 * emptied instead.
 */
package app.auth

import app.continuation.FlowUseCase
import app.api.ApiService
import app.resource.AccountDeleteState
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.ProjectRecordingDao
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordDao
import com.jalrezo.masterapp.data.db.dao.deleteAll
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDaoImpl
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetSyncStatesUseCase(
    dispatcher: CoroutineDispatcher,
    val ioDispatcher: ApiService,
    val dataStoreRepository: SettingsRepository,
    private val sessionDao: ProjectEntityDaoImpl,
    private val albumDao: ProjectRecordingDao,
    private val artistDao: ProjectDao,
    private val playlistDao: RecipeDaoImpl,
    private val labelDao: RecordingLabelDaoImpl,
    private val recordingDao: RecordingCustomValueDaoImpl,
    private val settingsDao: InstrumentDaoImpl,
    private val cacheDao: RecordDao,
): FlowUseCase<Unit, AccountDeleteState>(dispatcher) {
    // Marks every synced or recovered entity as created again, writes the full lists back and clears the remaining tables.
    suspend fun resetSyncStates() {
        // Only these two states move to created, and any other state is left as it is.
        val syncedStates = listOf(SyncState.synced, SyncState.recovered)

        // onEach changes each loaded object in place and returns the same list, so update receives
        // every row, changed or not; an empty table leads to an update with an empty list.
        sessionDao.getAll().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            sessionDao.update(it)
        }

        playlistDao.getAll().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            playlistDao.update(it)
        }

        albumDao.getAll().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            albumDao.update(it)
        }

        // This DAO is read through getAbvRecordings rather than getAll, so only the rows that
        // query returns are retagged.
        artistDao.getAbvRecordings().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            artistDao.update(it)
        }

        labelDao.getAll().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            labelDao.update(it)
        }

        recordingDao.getAll().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            recordingDao.update(it)
        }

        // These tables are emptied, not retagged.
        settingsDao.deleteAll()

        cacheDao.deleteAll()
    }

    /**
     * Nothing runs until the flow is collected, and each collection repeats the whole reset; if a
     * DAO call throws, the flow fails without emitting.
     */
    override fun execute(parameters: Unit): Flow<AccountDeleteState> = flow {
        resetSyncStates()
        // Emitted only after every update and deletion above has returned.
        emit(AccountDeleteState.SampleBatchResult(Unit))
    }
}
