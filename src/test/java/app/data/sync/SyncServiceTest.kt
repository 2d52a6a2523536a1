package app.data.sync

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.data.repository.AbvRecordingSyncRepository
import app.data.repository.LogRepositoryImpl
import app.data.repository.RecipeRepository
import com.jalrezo.masterapp.enums.DeviceType
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.ProjectRepositoryImpl
import app.data.repository.RecordingLabelRepositoryImpl
import app.network2.RetrofitCallAdapterFactory
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.backend.BackendStandIn
import java.io.File

/** The sync engine: a sync pushes the changed items to the backend and pulls the server's projects. */
@RunWith(RobolectricTestRunner::class)
class SyncServiceTest {
    private val backend = BackendStandIn()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * allowMainThreadQueries lets the runBlocking test bodies call DAOs directly on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val log = LogRepositoryImpl(db.logEventDao(), Dispatchers.IO)
    /**
     * The producer deletes the file first, so each test starts with empty settings.
     */
    private val settings = SettingsRepository(
        PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "sync.preferences_pb").apply { delete() } }, log,
    )
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var projects: ProjectRepositoryImpl
    private lateinit var readings: ProjectDataRepositoryImpl
    private lateinit var sync: SyncService

    @Before fun start() {
        backend.start()
        // Retrofit decodes with the lenient json defined above.
        val api = Retrofit.Builder().baseUrl(CloudEnvironment.production.baseUrlString)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RetrofitCallAdapterFactory(log, 0)).build().create(ApiService::class.java)
        projects = ProjectRepositoryImpl(log, settings, db.projectDao(), db.projectDataDao(), db.abvRecordingDao(),
            db.instrumentAssociationDao(), db.instrumentDao(), api)
        readings = ProjectDataRepositoryImpl(log, settings, db.projectDataDao(), db.recordingAdditionalValueDao(), api)
        val labels = RecordingLabelRepositoryImpl(log, settings, db.recordingLabelDao(), api)
        // projects and readings are the same instances the tests insert through, so their own
        // pushes and the service's passes share one database.
        sync = SyncService(log, projects, readings, labels, db.recordingLabelDao(), db.projectDataDao(),
            AbvRecordingSyncRepository(db.abvRecordingDao(), api, log, settings), RecipeRepository(log, settings, db.recipeDao(), api), settings, Dispatchers.IO)
    }

    @After fun stop() {
        // The repositories' background work (readings' start-up device-type pass, pushes) ends before the database closes.
        runBlocking { listOf(projects, readings).forEach { it.coroutineScope.coroutineContext[Job]!!.run { children.forEach { c -> c.join() }; cancelAndJoin() } } }
        backend.stop()
        db.close()
        scope.cancel()
    }

    /**
     * Builds the server's copy with the repository's own toApiModel, so its JSON shape matches
     * what the app sends. Stores it under its id as a JSON object and returns it so the caller has
     * the id.
     */
    private fun serverHasProject(name: String) = runBlocking {
        val remote: ApiProject = projects.toApiModel(Project(name = name))
        backend.projects[remote.id.toString()] = json.encodeToJsonElement(ApiProject.serializer(), remote).jsonObject
        remote
    }

    @Test fun syncPushesAChangedLabelAndPullsTheServersProjects() = runBlocking {
        // A stored name is what lets sync() send anything; signedOutNothingIsSent shows the case
        // without it.
        settings.setName("user-1")
        db.recordingLabelDao().insert(RecordingLabel("Dry hop"))
        val remote = serverHasProject("Pils from the web")

        // sync() returns true only when the whole pass succeeded; the failing cases below get
        // false.
        assertTrue(sync.sync())

        assertEquals(setOf("Dry hop"), backend.labels.keys)
        assertEquals(SyncState.synced, db.recordingLabelDao().get("Dry hop")!!.syncState)
        // The pulled project is stored locally under the server's id.
        assertEquals("Pils from the web", db.projectDao().get(remote.id)!!.projectName)
        assertEquals(null, sync.state.value.error)
    }

    @Test fun aBatchCreatedWhileTheServerFailedIsPushedWithItsReadingOnTheNextSync() = runBlocking {
        settings.setName("user-1")
        // From here on every request gets a 500, including the pushes the inserts start on their
        // own.
        backend.failWith = 500
        val batch = Project(name = "Merlot 2024")
        projects.insert(batch)
        readings.insert(ProjectData(projectId = batch.id, measuredValue = 1.050, deviceType = DeviceType.ED2.type, temperature = 20.0))
        // The inserts' own pushes end refused: the batch stays unsynced.
        listOf(projects, readings).forEach { it.coroutineScope.coroutineContext[Job]!!.children.forEach { c -> c.join() } }
        // Still created locally, because the refused push did not mark it synced.
        assertEquals(SyncState.created, db.projectDao().get(batch.id)!!.syncState)
        backend.failWith = null

        assertTrue(sync.sync())

        // Only the batch is on the server, keyed by its id string, and its single reading is
        // stored beside it.
        assertEquals(listOf(batch.id.toString()), backend.projects.keys.toList())
        assertEquals(1, backend.measurements.size)
        assertEquals(SyncState.synced, db.projectDao().get(batch.id)!!.syncState)
    }

    @Test fun signedOutNothingIsSent() = runBlocking {
        db.recordingLabelDao().insert(RecordingLabel("Dry hop"))
        // Returns false with nothing sent, and the label stays created for a later sync.
        assertFalse(sync.sync())
        assertTrue(backend.labels.isEmpty())
        assertEquals(SyncState.created, db.recordingLabelDao().get("Dry hop")!!.syncState)
    }

    @Test fun aServerErrorKeepsTheLabelUnsyncedAndIsReported() = runBlocking {
        settings.setName("user-1")
        db.recordingLabelDao().insert(RecordingLabel("Dry hop"))
        backend.failWith = 500
        assertFalse(sync.sync())
        assertEquals(SyncState.created, db.recordingLabelDao().get("Dry hop")!!.syncState)
        // The failure is kept in the service's state as a non-null error, while sync() returned
        // false.
        assertTrue(sync.state.value.error != null)
    }
}
