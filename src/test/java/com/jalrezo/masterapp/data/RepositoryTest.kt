package com.jalrezo.masterapp.data

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.LogEntry
import app.brewing.project.Project
import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectData
import app.common2.InstrumentType2
import com.jalrezo.masterapp.data.db.dao.findAllByUuidAndName
import com.jalrezo.masterapp.enums.InstrumentType
import app.data.repository.LogRepositoryImpl
import app.data.repository.ProjectRepositoryImpl
import app.di.BackendApp
import app.di.waitForState
import app.settings3.PreferenceKeys
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.jalrezo.masterapp.enums.ProjectState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.room.util.performSuspending

/** The repositories over the database and the backend stand-in, the backend client's models, and the app log store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class RepositoryTest {
    private val backend = BackendApp.backend
    private val app = ApplicationProvider.getApplicationContext<BackendApp>()
    private val component = app.component

    // The app's own start work (seeding, its first sync) ends before a test signs in or closes the database.
    private fun awaitStartWork() = runBlocking { app.scope.coroutineContext[Job]!!.children.forEach { it.join() } }
    init { awaitStartWork() }
    /**
     * These getters ask the component's providers again on each use rather than keeping a
     * reference.
     */
    private val db get() = component.appDatabaseProvider.get()
    private val projects get() = component.recordDaoProvider.get() as ProjectRepositoryImpl

    /**
     * Lazy, so the readings repository and its start-up pass only start when a test first touches
     * this property.
     */
    private val readings by lazy { component.provideProfileRepository() }

    // The repositories' background work (syncs, the readings' start-up pass) finishes before the database closes: a cancelled Room query still runs on.
    @After fun stop() {
        awaitStartWork()
        // For each repository scope, its running children are joined first, then the scope itself
        // is cancelled and awaited, so no sync is left running against a closed database.
        runBlocking { listOf(projects, readings).forEach { it.coroutineScope.coroutineContext[Job]!!.run { children.forEach { c -> c.join() }; cancelAndJoin() } } }
        db.close(); backend.stop()
    }

    /**
     * fetchProjects treats a missing user id as signed out and returns null, as the signed-out
     * check below shows.
     */
    private fun signIn() = runBlocking { component.dataStoreProvider.get().edit { it[PreferenceKeys.authorizedFirebaseUserUuid] = "user-1" } }

    private fun waitFor(condition: () -> Boolean) = waitForState(10_000, condition = condition)

    @Test fun projectWithReadingsPushedToBackendAndPulledBack() = runBlocking {
        signIn()
        val project = Project(name = "Riesling")
        projects.insertAndSync(project, true)
        val reading = ProjectData(projectId = project.id, temperature = 18.0, measuredValue = 1.090, deviceType = 1, createdAt = 5000)
        readings.insertAndSync(reading, true)

        // The backend maps are keyed by the ids' string form. The wait covers the asynchronous
        // push of both rows.
        waitFor { backend.projects.containsKey(project.id.toString()) && backend.measurements.containsKey(reading.id.toString()) }
        // The stored projectId prints with quotes, so they are trimmed before it is compared with
        // the project id.
        assertEquals(project.id.toString(), backend.measurements[reading.id.toString()]!!["projectId"].toString().trim('"'))
        // Both synced rows are stored back before the project goes (a reading stored after it would break its key).
        waitFor { runBlocking { db.projectDao().get(project.id)?.syncState == SyncState.synced && db.projectDataDao().get(reading.id)?.syncState == SyncState.synced } }
        assertEquals(1.090, db.projectDataDao().getAllByProjectId(project.id).single().measuredValue!!, 1e-9)

        db.projectDao().delete(project) // gone locally: the pull brings it back
        // fetchProjects returns the pulled projects and writes them back locally, which restores
        // the deleted row.
        assertEquals(listOf(project.id), projects.fetchProjects()!!.map { it.id })
        assertEquals("Riesling", db.projectDao().get(project.id)!!.projectName)
    }

    @Test fun serverErrorAndSignedOutLeaveLocalDataAlone() = runBlocking {
        assertNull(projects.fetchProjects()) // signed out: nothing asked
        signIn()
        // Every backend call now answers 500, so the fetch gives null and the new project's push
        // fails, leaving it in the created state.
        backend.failWith = 500
        assertNull(projects.fetchProjects())
        val project = Project(name = "Offline")
        projects.insertAndSync(project, true)
        assertEquals(SyncState.created, db.projectDao().get(project.id)!!.syncState)
    }

    @Test fun logsOlderThanSevenDaysAreDeleted() = runBlocking {
        val logs = component.logRepositoryProvider.get() as LogRepositoryImpl
        val now = System.currentTimeMillis()
        performSuspending(db, false, true) {
            // Rows go straight through the DAO's insert adapter: one is a minute past the
            // retention window, the other is a minute old.
            db.logEventDao().adapter.insertAndReturnIdsList(it, mutableListOf(
                LogEntry(null, "old", now - LogRepositoryImpl.LOG_RETENTION_MILLIS - 60_000, null),
                LogEntry(null, "new", now - 60_000, null)))
        }
        assertEquals(1, logs.deleteOldLogs())
        // deleteOldLogs returns how many rows it removed, and the second call finds nothing left
        // to remove.
        assertEquals(0, logs.deleteOldLogs())
    }

    @Test fun completingForTheServerQueuesTheProjectAsModified() = runBlocking {
        val project = Project(name = "Cider").apply { syncState = SyncState.synced }
        db.projectDao().insert(project)
        val og = ProjectData(projectId = project.id, measuredValue = 1.050, deviceType = 1, createdAt = 1000)
        val fg = ProjectData(projectId = project.id, measuredValue = 1.002, deviceType = 1, createdAt = 2000)
        db.projectDataDao().insert(listOf(og, fg))
        projects.updateFermentingState(project, og, false) // local only: stays synced
        assertEquals(SyncState.synced, db.projectDao().get(project.id)!!.syncState)
        projects.updateProjectRecipe(project, fg, true) // signed out: kept as modified for the next sync
        // (read back through Project's setter a stored "modified" shows as created: both are pushed on the next sync)
        assertEquals("modified", performSuspending(db, true, false) { c -> c.prepare("SELECT syncState FROM project").use { it.step(); it.getText(0) } })
        // Updating the recipe with fg also marks the project completed.
        assertEquals(ProjectState.completed, db.projectDao().get(project.id)!!.projectState)
        // No request reached the backend at all, since no user is signed in.
        assertEquals(0, backend.server.requestCount)
    }

    @Test fun aPullKeepsTheInstrumentLinksOfBatchesItDoesNotBring() = runBlocking {
        val batch = Project(name = "Lager")
        db.projectDao().insert(batch)
        // The link between tilt-1 and the batch is made before sign-in, and the batch exists only
        // locally.
        component.provideProjectRepository().findOrCreateEntry("tilt-1", batch.id)
        signIn()
        // The backend holds no projects, so the pull returns an empty list, and the link to the
        // local batch must survive it.
        assertEquals(emptyList<Project>(), projects.fetchProjects())
        assertEquals(1, db.instrumentAssociationDao().findAllByUuidAndName(batch.id, "tilt-1").size)
    }

    @Test fun unlinkingAnInstrumentKeepsTheBatchsManualReadings() = runBlocking {
        val batch = Project(name = "Lager")
        db.projectDao().insert(batch)
        component.provideInstrumentRepository().insert(InstrumentEntity("tilt-1", "Red Tilt", InstrumentType.tilt, ingestionEndpoint = "", measurementUnit = null, aggregate = InstrumentType2.MODE_6_HOURS))
        val links = component.provideProjectRepository()
        links.findOrCreateEntry("tilt-1", batch.id)
        val manual = ProjectData(projectId = batch.id, manualValue = 1.050, manualUnit = "SG", createdAt = 1000, syncState = SyncState.synced)
        db.projectDataDao().insert(listOf(manual))
        // Removing the link for tilt-1 must not soft-delete the batch's manual reading, so its
        // deletedAt stays null.
        links.deleteProject("tilt-1", batch.id)
        assertNull(db.projectDataDao().get(manual.id)!!.deletedAt)
    }

    @Test fun readingsWithoutDeviceTypeGetOneWhenTheReadingsRepositoryStarts() = runBlocking {
        val project = Project(name = "Mead")
        db.projectDao().insert(project)
        // None of these readings has a device type. They differ in value and manual unit so that
        // each rule of the pass is hit.
        val dense = ProjectData(projectId = project.id, measuredValue = 1.35, createdAt = 1)
        val light = ProjectData(projectId = project.id, measuredValue = 1.05, createdAt = 2)
        val plato = ProjectData(projectId = project.id, measuredValue = 1.05, manualUnit = "Plato", createdAt = 3)
        val unknown = ProjectData(projectId = project.id, createdAt = 4)
        db.projectDataDao().insert(listOf(dense, light, plato, unknown))
        // Any access forces the lazy property to be built.
        readings.hashCode() // the repository starts: its device-type pass runs
        fun type(r: ProjectData) = runBlocking { db.projectDataDao().get(r.id)!!.deviceType }
        // The pass runs in the background, so the test waits for one result: 1.05 with no unit
        // becomes ED2.
        waitFor { type(light) == DeviceType.ED2.type }
        assertEquals(DeviceType.SMARTREF1.type, type(dense)) // above 1.3: refractometer
        assertEquals(DeviceType.SMARTREF1.type, type(plato)) // a manual unit's measure type decides
        assertEquals(DeviceType.NONE.type, type(unknown))
    }
}
