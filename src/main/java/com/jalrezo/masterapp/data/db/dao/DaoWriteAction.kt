package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.Device

// `$sql` selects which adapter writes the entity.
public class DaoWriteAction(
    val `$dao`: EntityDao,
    val `$entity`: Device,
    val `$sql`: Int
) : (SQLiteConnection) -> kotlin.Unit {
    
    /**
     * 0 insert, 1 update, 2 upsert (EntityDao's numbering); any other `$sql` deletes.
     */
    override fun invoke(_connection: SQLiteConnection) {
        when (`$sql`) {
            0 -> `$dao`.__insertAdapterOfDevice.insert(_connection, `$entity`)
            1 -> `$dao`.__updateAdapterOfDevice.handle(_connection, `$entity`)
            2 -> `$dao`.__upsertionAdapterOfDevice.upsert(_connection, `$entity`)
            else -> `$dao`.__deleteAdapterOfDevice.handle(_connection, `$entity`)
        }
    }
}
