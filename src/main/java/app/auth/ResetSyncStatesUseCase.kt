package app.auth

import app.continuation.FlowUseCase
import app.api.ApiService
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.BaseDao
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.MarkerDao
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.data.db.dao.RecordDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDao
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetSyncStatesUseCase(
    dispatcher: CoroutineDispatcher,
    private val ioDispatcher: ApiService,
    private val dataStoreRepository: SettingsRepository,
    private val sessionDao: MarkerDao,
    private val albumDao: BaseDao,
    private val artistDao: ProjectDao,
    private val playlistDao: RecipeDao,
    private val labelDao: RecordingLabelDao,
    private val recordingDao: RecordingCustomValueDao,
    private val settingsDao: InstrumentDaoImpl,
    private val cacheDao: RecordDao,
): FlowUseCase<SignInParams>(dispatcher) {
    // Marks every synced or recovered entity as created again, writes the full lists back and clears the remaining tables.
    private suspend fun resetSyncStates() {
        // Only synced and recovered rows are reset; rows in any other state keep their state but
        // are still written back with the rest.
        val syncedStates = listOf(SyncState.synced, SyncState.recovered)

        // The whole list is updated, not just the changed rows, so an empty table results in an
        // update with an empty list.
        sessionDao.getProjects().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            sessionDao.update(it)
        }

        playlistDao.getAll().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            playlistDao.update(it)
        }

        albumDao.getRecordingStyles().onEach {
            if (it.syncState in syncedStates) it.syncState = SyncState.created
        }.let {
            albumDao.update(it)
        }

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

        // These two tables are cleared rather than reset, so their rows are gone after this runs.
        settingsDao.deleteAll()

        cacheDao.deleteAll()
    }

    /**
     * The parameters are not used; the flow emits one Unit only after every reset and delete has
     * finished, and if any step throws, nothing is emitted.
     */
    override fun execute(parameters: SignInParams): Flow<Unit> = flow {
        resetSyncStates()
        emit(Unit)
    }
}
