/*
 * Exercises the Room database in two ways. One test uses an in-memory database to write a project
 * with two readings and read them back through the DAOs, covering the reading queries, deletion by
 * device type and the cascade on project delete. The other writes a raw SQLite file at version 32
 * and opens it through the app's component. That open must fail with a missing-step error, while
 * the file keeps its version and rows.
 */
package com.jalrezo.masterapp.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.Project
import app.brewing.project.ProjectData
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import android.database.sqlite.SQLiteDatabase
import app.di.AppComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Room database opens with a fresh schema; a project and its readings go in and come back. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Main-thread queries are allowed because the tests call the DAOs from runBlocking on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test fun projectWithReadingsRoundTrip() = runBlocking {
        val project = Project(name = "Pils")
        db.projectDao().insert(project)
        val og = ProjectData(projectId = project.id, temperature = 20.0, measuredValue = 1.048, deviceType = 1, createdAt = 1000)
        val fg = ProjectData(projectId = project.id, temperature = 19.5, manualValue = 1.010, manualUnit = "SG", createdAt = 2000)
        db.projectDataDao().insert(listOf(og, fg))

        assertEquals("Pils", db.projectDao().get(project.id)!!.projectName)
        val readings = db.projectDataDao().getAllByProjectId(project.id)
        // Readings come back newest first: fg (createdAt 2000) before og (1000), so index 1 is og.
        assertEquals(listOf(fg.id, og.id), readings.map { it.id })
        assertEquals(1.048, readings[1].measuredValue!!, 1e-9)
        assertEquals("Pils", db.projectDataDao().getWithProject(og.id)!!.project!!.projectName)
        assertEquals(og.id, db.projectDataDao().findByDeviceAndCreatedAt(1, project.id, 1000)!!.id)

        // The arguments are device type 1 and the project id. og, the only reading with device
        // type 1, is removed.
        db.projectDataDao().clearByIdAndType(1, project.id)
        assertNull(db.projectDataDao().get(og.id))
        db.projectDao().delete(project)
        assertEquals(0, db.projectDataDao().getAllByProjectId(project.id).size) // cascade
    }

    /** The steps' statements are not in the tree: an old install stops at its first step and keeps its rows. */
    @Test @Config(application = android.app.Application::class) // the app's own start would open the database first
    fun oldSchemaStopsAtTheMissingStepAndKeepsItsData() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Builds the file the app would find after an old install: one project table, one row, and
        // user version 32.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("database.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE project (id TEXT PRIMARY KEY, name TEXT)")
            it.execSQL("INSERT INTO project VALUES ('p1', 'Old stout')")
            it.version = 32
        }
        val old = AppComponent(ApplicationContextModule(context)).appDatabaseProvider.get()
        // Opening the database writable runs the upgrade, which fails at the first step past 32.
        val error = assertThrows(IllegalStateException::class.java) { old.openHelper.writableDatabase }
        assertEquals("Database step 32 -> 33 (#22) is missing", error.message)
        old.close()
        // Reopened read-only, the file still reports version 32 and still holds the old row, so
        // the failed upgrade changed nothing.
        SQLiteDatabase.openDatabase(context.getDatabasePath("database.db").path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals(32, it.version)
            it.rawQuery("SELECT name FROM project", null).use { c -> c.moveToFirst(); assertEquals("Old stout", c.getString(0)) }
        }
    }
}
