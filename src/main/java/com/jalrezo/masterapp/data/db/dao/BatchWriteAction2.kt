package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.Device2

// `$sql` selects which adapter writes the entities.
public class BatchWriteAction2(
    val `$dao`: EntityDao,
    val `$entities`: List<Device2>,
    val `$sql`: Int
) : (SQLiteConnection) -> kotlin.Unit {
    
    /**
     * Any `$sql` other than 0, 1 or 2 inserts the entities with the insert adapter.
     */
    override fun invoke(_connection: SQLiteConnection) {
        when (`$sql`) {
            0 -> `$dao`.deleteAdapter.handleMultiple(_connection, `$entities`)
            1 -> `$dao`.updateAdapter.upsert(_connection, `$entities`)
            2 -> `$dao`.upsertAdapter.handleMultiple(_connection, `$entities`)
            else -> `$dao`.insertAdapter.insert(_connection, `$entities`)
        }
    }
}
