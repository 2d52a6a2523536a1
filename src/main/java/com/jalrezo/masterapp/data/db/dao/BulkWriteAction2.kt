/*
 * Runs one bulk write of a list of ABVRecording entities on the given connection, through adapters
 * held by ProjectDao: mode 0 deletes, 1 updates, 2 inserts and any other value upserts.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.ABVRecording

class BulkWriteAction2(
    private val database: ProjectDao,
    private val entities: List<ABVRecording>,
    private val mode: Int
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(connection: SQLiteConnection): Unit {
        when (mode) {
            0 -> {
                database.__deleteAdapterOfABVRecording.handleMultiple(connection, entities)
            }
            1 -> {
                database.__updateAdapterOfABVRecording.handleMultiple(connection, entities)
            }
            2 -> {
                // The codes differ from ProjectBulkWriteAction, where 2 upserts and the default
                // inserts.
                database.__insertAdapterOfABVRecording.insert(connection, entities)
            }
            else -> {
                database.__upsertionAdapterOfABVRecording.upsert(connection, entities)
            }
        }
    }
}
