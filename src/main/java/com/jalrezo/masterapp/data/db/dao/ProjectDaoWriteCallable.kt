package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.ABVRecording

/**
 * Runs one write of an ABVRecording on a connection; variant (ProjectDao's numbering) picks
 * delete, upsert, insert, or update by default.
 */
class ProjectDaoWriteCallable(val database: ProjectDao, val entity: ABVRecording, val variant: Int) : Function1<SQLiteConnection, Unit> {

    override fun invoke(`_connection`: SQLiteConnection) {
        when (variant) {
                    // Update and delete go through handle, which matches the row by the entity's
                    // key.
                    0 -> database.deleteAdapter.handle(_connection, entity)
                    1 -> database.upsertAdapter.upsert(_connection, entity)
                    2 -> database.insertionAdapter.insert(_connection, entity)
                    else -> database.updateAdapter.handle(_connection, entity)
                }
    }
}
