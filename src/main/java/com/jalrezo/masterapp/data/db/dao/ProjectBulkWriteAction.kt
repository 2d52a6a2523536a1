/*
 * Runs one bulk write of ProjectData entities on the given connection, through adapters held by
 * ProjectRecordingDao: mode 0 deletes, 1 updates, 2 upserts and any other value inserts.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.ProjectData

class ProjectBulkWriteAction(
    private val database: ProjectRecordingDao,
    private val entities: List<ProjectData>,
    private val mode: Int
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(connection: SQLiteConnection): Unit {
        when (mode) {
            0 -> {
                database.__deleteAdapterOfProjectData.handleMultiple(connection, entities)
            }
            1 -> {
                database.__updateAdapterOfProjectData.handleMultiple(connection, entities)
            }
            2 -> {
                // Cases 2 and default are swapped relative to BulkWriteAction2, so callers must
                // pass this class's codes.
                database.__upsertionAdapterOfProjectData.upsert(connection, entities)
            }
            else -> {
                database.__insertAdapterOfProjectData.insert(connection, entities)
            }
        }
    }
}
