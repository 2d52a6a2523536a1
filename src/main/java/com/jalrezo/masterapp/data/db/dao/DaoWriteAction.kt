package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.Device2

// `$sql` selects which adapter writes the entity.
public class DaoWriteAction(
    val `$dao`: EntityDao,
    val `$entity`: Device2,
    val `$sql`: Int
) : (SQLiteConnection) -> kotlin.Unit {
    
    /**
     * Any `$sql` other than 0, 1 or 2 uses the upsert adapter's handle.
     */
    override fun invoke(_connection: SQLiteConnection) {
        when (`$sql`) {
            0 -> `$dao`.insertAdapter.insert(_connection, `$entity`)
            1 -> `$dao`.deleteAdapter.handle(_connection, `$entity`)
            2 -> `$dao`.updateAdapter.upsert(_connection, `$entity`)
            else -> `$dao`.upsertAdapter.handle(_connection, `$entity`)
        }
    }
}
