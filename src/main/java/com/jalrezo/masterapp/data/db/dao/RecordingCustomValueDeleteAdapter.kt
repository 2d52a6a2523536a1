/*
 * Deletes a recording custom value row matched only by its apiName, so any row with that apiName
 * is removed whatever its other fields hold.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue

class RecordingCustomValueDeleteAdapter : EntityDeleteOrUpdateAdapter<RecordingCustomValue>() {
    override fun createQuery(): String =
        "DELETE FROM `recordingCustomValues` WHERE `apiName` = ?"

    override fun bind(statement: SQLiteStatement, entity: RecordingCustomValue) {
        statement.bindText(1, entity.apiName)
    }
}
