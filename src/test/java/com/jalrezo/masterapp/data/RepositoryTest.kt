package com.jalrezo.masterapp.data

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.LogEntry
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.data.repository.LogRepositoryImpl
import app.data.repository.ProjectRepositoryImpl
import app.di.BackendApp
import app.settings3.PreferenceKeys
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.room.util.performSuspending

/** Jobs 12.2, 12.3, 12.5: the repositories over the database and the backend stand-in, and the log store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class RepositoryTest {
    private val backend = BackendApp.backend
    private val component = ApplicationProvider.getApplicationContext<BackendApp>().awaitStart().component
    private val db get() = component.appDatabaseProvider.get()
    private val projects get() = component.recordDaoProvider.get() as ProjectRepositoryImpl

    private val readings by lazy { component.provideProfileRepository() }

    // The repositories' background syncs end before the database closes.
    @After fun stop() {
        runBlocking { listOf(projects, readings).forEach { it.coroutineScope.coroutineContext[Job]!!.cancelAndJoin() } }
        db.close(); backend.stop()
    }

    private fun signIn() = runBlocking { component.dataStoreProvider.get().edit { it[PreferenceKeys.authorizedFirebaseUserUuid] = "user-1" } }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(condition())
    }

    @Test fun projectWithReadingsPushedToBackendAndPulledBack() = runBlocking {
        signIn()
        val project = Project(name = "Riesling")
        projects.insertAndSync(project, true)
        val reading = ProjectData(projectId = project.id, temperature = 18.0, measuredValue = 1.090, deviceType = 1, createdAt = 5000)
        readings.insertAndSync(reading, true)

        waitFor { backend.projects.containsKey(project.id.toString()) && backend.measurements.containsKey(reading.id.toString()) }
        assertEquals(project.id.toString(), backend.measurements[reading.id.toString()]!!["projectId"].toString().trim('"'))
        waitFor { runBlocking { db.projectDao().get(project.id)?.syncState == SyncState.synced } }
        assertEquals(1.090, db.projectDataDao().getAllByProjectId(project.id).single().measuredValue!!, 1e-9)

        db.projectDao().delete(project) // gone locally: the pull brings it back
        assertEquals(listOf(project.id), projects.fetchProjects()!!.map { it.id })
        assertEquals("Riesling", db.projectDao().get(project.id)!!.projectName)
    }

    @Test fun serverErrorAndSignedOutLeaveLocalDataAlone() = runBlocking {
        assertNull(projects.fetchProjects()) // signed out: nothing asked
        signIn()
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
            db.logEventDao().adapter.insertAndReturnIdsList(it, mutableListOf(
                LogEntry(null, "old", now - LogRepositoryImpl.LOG_RETENTION_MILLIS - 60_000, null),
                LogEntry(null, "new", now - 60_000, null)))
        }
        assertEquals(1, logs.deleteOldLogs())
        assertEquals(0, logs.deleteOldLogs())
    }
}
