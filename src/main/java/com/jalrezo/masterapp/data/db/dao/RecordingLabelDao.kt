/*
 * Declares the queries for recording labels, both as suspend lookups and as LiveData streams, on
 * top of the BaseDao operations.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.data.model.local.RecordingLabel

abstract class RecordingLabelDao : BaseDao<RecordingLabel> {

    abstract suspend fun getByDefaultType(defaultType: RecordingLabel.DefaultType): RecordingLabel?

    abstract suspend fun get(id: String): RecordingLabel?

    abstract suspend fun getAll(): List<RecordingLabel>

    abstract fun getAllLive(): LiveData<List<RecordingLabel>>

    abstract fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<RecordingLabel?>

    abstract fun deleteAllCustom()

    abstract suspend fun getSyncable(): List<RecordingLabel>

    companion object {
        const val all = "SELECT * FROM recordingLabels"
        // Skips rows whose syncState is 'deleted' and lists labels with a null name first, then
        // sorts by defaultType and then by name.
        const val allOrdered =
            "SELECT * FROM recordingLabels WHERE syncState != 'deleted' ORDER BY name IS NULL DESC, defaultType ASC, name ASC"
    }
}
