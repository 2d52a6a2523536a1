package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.ApiNamedValue

/**
 * Deletes every recordingCustomValues row whose apiName matches the entity's, so apiName acts as
 * the row key here.
 */
class RecordingCustomValueDeleteAdapter : EntityDeleteOrUpdateAdapter<ApiNamedValue>() {
    override fun createQuery(): String =
        "DELETE FROM `recordingCustomValues` WHERE `apiName` = ?"

    override fun bind(statement: SQLiteStatement, entity: ApiNamedValue) {
        // Placeholders are 1-based; index 1 is the single apiName parameter.
        statement.bindText(1, entity.apiName)
    }
}
