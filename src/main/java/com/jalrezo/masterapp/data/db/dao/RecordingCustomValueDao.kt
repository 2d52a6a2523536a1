package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.jalrezo.masterapp.data.db.dao.BaseDao
import app.brewing.project.ApiNamedValue

@Dao
abstract class RecordingCustomValueDao : BaseDao<ApiNamedValue> {
    /**
     * Hides rows marked deleted from the live list while getAll and getSyncable still see them, so
     * deletions can still be synced.
     */
    @Query("$all $displayable")
    @RewriteQueriesToDropUnusedColumns
    abstract fun getAllLive(): LiveData<List<ApiNamedValue>>

    @Query("SELECT * FROM recordingCustomValues")
    abstract suspend fun getAll(): List<ApiNamedValue>

    @Query("SELECT * FROM recordingCustomValues WHERE key = :key LIMIT 1")
    abstract suspend operator fun get(key: String): ApiNamedValue?

    @Query("SELECT * FROM recordingCustomValues WHERE syncState != 'synced'")
    abstract suspend fun getSyncable(): List<ApiNamedValue>

    /**
     * Removes every custom row but keeps the built-in keys listed in
     * RecordingMetaDao.BUILT_IN_KEYS_SQL.
     */
    @Query("DELETE FROM recordingCustomValues WHERE key NOT IN (${RecordingMetaDao.BUILT_IN_KEYS_SQL})")
    abstract fun deleteAllCustom()

    companion object {
        const val all = "SELECT * FROM recordingCustomValues"
        const val displayable = "WHERE syncState != 'deleted'"
    }
}
