/*
 * Writes a single ProjectData on the given connection through ProjectRecordingDao's adapters: mode
 * 0 updates, 1 deletes, 2 inserts and any other value upserts.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.ProjectData

class ProjectDataWriteAction(
    private val database: ProjectRecordingDao,
    private val projectData: ProjectData,
    private val mode: Int
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(connection: SQLiteConnection): Unit {
        when (mode) {
            0 -> {
                // Codes 0 and 1 are the reverse of ProjectBulkWriteAction, where 0 deletes and 1
                // updates.
                database.__updateAdapterOfProjectData.handle(connection, projectData)
            }
            1 -> {
                database.__deleteAdapterOfProjectData.handle(connection, projectData)
            }
            2 -> {
                database.__insertAdapterOfProjectData.insert(connection, projectData)
            }
            else -> {
                database.__upsertionAdapterOfProjectData.upsert(connection, projectData)
            }
        }

    }
}
