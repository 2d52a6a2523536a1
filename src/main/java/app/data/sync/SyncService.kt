/*
 * Runs at most one sync at a time. Requests from any caller go into a conflated channel that a
 * single coroutine drains, and sync itself holds a mutex, so a direct call waits for a running
 * sync. A sync pushes pending items through their repositories in dependency order, then pulls
 * projects and their readings. Any exception stops the remaining steps and is stored in the state
 * flow. Screens read progress through state and never see the mutable flow.
 */
package app.data.sync

import app.brewing.project.SyncableEntity
import app.data.dao.LogRepository
import app.data.repository.AbvRecordingSyncRepository
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.ProjectRepositoryImpl
import app.data.repository.RecipeRepository
import app.data.repository2.OfflineFirstRepository
import app.settings3.SettingsRepository
import app.sync.model.Syncable
import com.jalrezo.masterapp.data.db.dao.ProjectRecordingDao
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDao
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.remote.Label
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's cloud sync. A sync pushes the locally changed items to the backend (labels,
 * recipes, projects, their readings and ABV recordings) and stores the server's answers, pulls
 * the server's lists changed since the last sync (projects with their readings and ABV recordings),
 * merges them with the local rows and stores them through the repositories, then records the sync
 * time. Nothing is sent while no user is signed in. [state] tells the screens whether a sync runs
 * and how the last one ended. Screens that changed a setting or an item call [requestSync]; a
 * burst of requests during a running sync gives one more sync, not one each.
 */
class SyncService(
    private val logRepository: LogRepository,
    private val projects: ProjectRepositoryImpl,
    private val measurementRepository: ProjectDataRepositoryImpl,
    private val labelRepository: OfflineFirstRepository<*, RecordingLabel, Label>,
    private val labelDao: RecordingLabelDao,
    private val measurementDao: ProjectRecordingDao,
    private val abvRecordingRepository: AbvRecordingSyncRepository,
    private val recipeRepository: RecipeRepository,
    private val settingsRepository: SettingsRepository,
    dispatcher: CoroutineDispatcher,
) {
    /** Where a sync stands: [running], the time of the last finished sync and the last error. */
    data class State(val running: Boolean = false, val lastSyncedAt: Long? = null, val error: String? = null)

    /**
     * Only sync writes it, and always under the mutex, so the running flag and the result fields
     * change together.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * CONFLATED holds at most one pending request: three requests during a running sync leave one
     * value, so exactly one more sync follows.
     */
    private val requests = Channel<Unit>(Channel.CONFLATED)
    private val mutex = Mutex()

    init {
        /**
         * Handles one request at a time, so syncs started from requests never overlap; the loop
         * runs for the scope's lifetime.
         */
        scope.launch { for (request in requests) sync() }
    }

    /** Asks for a sync in the background; returns at once. */
    fun requestSync() {
        // trySend never suspends on a conflated channel, so this can be called from non-suspending
        // code.
        requests.trySend(Unit)
    }

    /** Local data changed (a setting, a label, ...): the server gets it on the next sync. */
    fun notifyDataChanged() = requestSync()

    /**
     * Runs one sync now and returns when it has ended. Returns false when no user is signed in or
     * a step failed (the error is logged and kept in [state]); true otherwise.
     */
    suspend fun sync(): Boolean = mutex.withLock {
        // Without a signed-in user it returns before touching state, so running stays false and
        // the last error is kept.
        if (settingsRepository.authorizedUserUuidFlow.firstOrNull() == null) return false
        _state.update { it.copy(running = true) }
        // Taken before the work starts, so lastSyncedAt records when a successful sync began, not
        // when it ended.
        val startedAt = System.currentTimeMillis()
        val error = try {
            syncItems()
            loadLists()
            null
        } catch (e: Exception) {
            logRepository.log("sync failed with error: $e", LogLevel.error, TAG)
            e.toString()
        }
        // A success sets the new time and clears error. A failure keeps the previous time and sets
        // error: after a sync at time 100, a failed sync leaves lastSyncedAt at 100.
        _state.update { State(false, if (error == null) startedAt else it.lastSyncedAt, error) }
        error == null
    }

    /**
     * Push: every item added, changed or deleted since it was last synced, in the order the server
     * needs them: labels, recipes (a project names its recipe), projects, then the projects' readings
     * and ABV recordings.
     */
    private suspend fun syncItems() {
        // Each call throws on a failed request, so a failing label push skips the recipes,
        // projects and everything after them.
        sendRequest(labelRepository, labelDao.getSyncable())
        sendRequest(recipeRepository, recipeRepository.getAllSyncable())
        sendRequest(projects, projects.projectDao.getSyncable())
        sendRequest(measurementRepository, measurementDao.query(2))
        sendRequest(abvRecordingRepository, abvRecordingRepository.dao.getSyncable())
    }

    /**
     * Pull: the projects changed on the server since the last sync, merged with the local ones by
     * the project repository (which also stores their last readings and ABV recordings and the
     * sync time), then each pulled project's readings.
     */
    private suspend fun loadLists() {
        // A null result is turned into an exception so that sync records it as a failure.
        val pulled = projects.getProjects() ?: throw IllegalStateException("pulling the projects failed")
        // Readings are fetched one project at a time; an exception for one project stops the loop
        // and fails the sync.
        for (project in pulled) measurementRepository.fetchRemoteMeasurements(project)
    }

    /** Sends [items] through [repository] and stores what the server answers. */
    private suspend fun <D : SyncableEntity, A : Syncable> sendRequest(repository: OfflineFirstRepository<*, D, A>, items: List<D>) {
        // An empty list sends nothing, so a repository with no pending items makes no request.
        if (items.isEmpty()) return
        // All items are converted before a single request; getOrThrow rethrows the Result's
        // failure, which sync then catches.
        val answer = repository.makeSyncRequest(items.map { repository.toApiModel(it) }).getOrThrow()
        // Runs only after a successful request, and receives the original local items together
        // with the server's answer.
        repository.handleResponse(items, answer)
    }

    private companion object {
        const val TAG = "SyncService"
    }
}
