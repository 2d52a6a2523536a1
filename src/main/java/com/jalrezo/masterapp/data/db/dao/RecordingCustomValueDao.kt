/*
 * Room DAO for the recordingCustomValues table. It gives a live list without rows marked deleted,
 * the full list, a lookup by apiName and the rows not yet synced. It can also delete rows that
 * have no default type.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.jalrezo.masterapp.data.db.dao.BaseDao
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue

@Dao
abstract class RecordingCustomValueDao : BaseDao<RecordingCustomValue> {
    /**
     * The two constants join into "SELECT * FROM recordingCustomValues WHERE syncState !=
     * 'deleted'".
     */
    @Query("$all $displayable")
    @RewriteQueriesToDropUnusedColumns
    abstract fun getAllLive(): LiveData<List<RecordingCustomValue>>

    @Query("SELECT * FROM recordingCustomValues")
    abstract suspend fun getAll(): List<RecordingCustomValue>

    /**
     * Being an operator, this lets callers write dao[apiName]; it yields null when no row matches.
     */
    @Query("SELECT * FROM recordingCustomValues WHERE apiName = :apiName")
    abstract suspend operator fun get(apiName: String): RecordingCustomValue?

    @Query("SELECT * FROM recordingCustomValues WHERE syncState != 'synced'")
    abstract suspend fun getSyncable(): List<RecordingCustomValue>

    /** Removes every custom row (those without a default type). */
    @Query("DELETE FROM recordingCustomValues WHERE defaultType IS NULL")
    abstract fun deleteAllCustom()

    /**
     * These must stay const, because annotation arguments only accept compile-time constants.
     */
    companion object {
        const val all = "SELECT * FROM recordingCustomValues"
        const val displayable = "WHERE syncState != 'deleted'"
    }
}
