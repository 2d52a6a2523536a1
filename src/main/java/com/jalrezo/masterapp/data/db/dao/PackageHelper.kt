package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.ABVRecording

/**
 * Runs one list write of ABV recordings on a connection; mode (ProjectDao's list numbering) picks
 * 0 delete, 1 update, 2 insert, any other upsert. Written from ProjectDao's calls.
 */
class PackageHelper(val database: ProjectDao, val entities: List<ABVRecording>, val mode: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (mode) {
            0 -> database.deleteAdapter.handleMultiple(connection, entities)
            1 -> database.updateAdapter.handleMultiple(connection, entities)
            2 -> database.insertionAdapter.insert(connection, entities)
            else -> database.upsertAdapter.upsert(connection, entities)
        }
    }
}
