/*
 * Deletes the recordingLabels row whose apiName matches the entity. apiName is the only value
 * bound.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.RecordingLabel

class RecordingLabelDeleteAdapter : EntityDeleteOrUpdateAdapter<RecordingLabel>() {
    override fun createQuery(): String = "DELETE FROM `recordingLabels` WHERE `apiName` = ?"

    override fun bind(statement: SQLiteStatement, entity: RecordingLabel) {
        // Placeholder indices start at 1, so index 1 fills the single ? in the query.
        statement.bindText(1, entity.apiName)
    }
}
