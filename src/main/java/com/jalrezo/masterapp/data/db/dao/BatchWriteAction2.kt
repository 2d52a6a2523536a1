package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.Device

// `$sql` selects which adapter writes the entities.
public class BatchWriteAction2(
    val `$dao`: EntityDao,
    val `$entities`: List<Device>,
    val `$sql`: Int
) : (SQLiteConnection) -> kotlin.Unit {
    
    /**
     * 0 update, 1 upsert, 2 delete (EntityDao's numbering); any other `$sql` inserts.
     */
    override fun invoke(_connection: SQLiteConnection) {
        when (`$sql`) {
            0 -> `$dao`.__updateAdapterOfDevice.handleMultiple(_connection, `$entities`)
            1 -> `$dao`.__upsertionAdapterOfDevice.upsert(_connection, `$entities`)
            2 -> `$dao`.__deleteAdapterOfDevice.handleMultiple(_connection, `$entities`)
            else -> `$dao`.__insertAdapterOfDevice.insert(_connection, `$entities`)
        }
    }
}
