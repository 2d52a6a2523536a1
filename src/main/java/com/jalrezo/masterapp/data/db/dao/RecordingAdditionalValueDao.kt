/*
 * Declares Room queries over recordingAdditionalValues on top of the writes inherited from
 * BaseDao. Room supplies the implementations.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.brewing.project.RecordingAdditionalValue
import com.jalrezo.masterapp.data.db.dao.BaseDao
import java.util.UUID

@Dao
abstract class RecordingAdditionalValueDao : BaseDao<RecordingAdditionalValue> {
    @Query("DELETE FROM recordingAdditionalValues WHERE type = :type")
    abstract suspend fun deleteByType(type: String)

    /**
     * Annotation arguments must be compile-time constants, so all is a const. getAllLive and
     * getAll therefore run the same SELECT, and the LiveData form emits again when the table
     * changes.
     */
    @Query(all)
    abstract fun getAllLive(): LiveData<List<RecordingAdditionalValue>>

    @Query(all)
    abstract suspend fun getAll(): List<RecordingAdditionalValue>

    @Query("SELECT * FROM recordingAdditionalValues WHERE recordingId = :recordingId")
    abstract suspend fun getAllByRecordingId(recordingId: UUID): List<RecordingAdditionalValue>

    companion object {
        const val all = "SELECT * FROM recordingAdditionalValues"
    }

}
