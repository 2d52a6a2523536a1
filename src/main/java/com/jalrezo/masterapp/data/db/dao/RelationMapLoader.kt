/*
 * Hands a RelationMap to one of five loader methods on `$dao`, always passing the connection
 * captured at construction. 0 calls loadAdditionalValues, 1 loadCalibrations, 2 loadLabels and 3
 * loadProjects, and every other `$sql` calls loadCustomValues.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import collection.RelationMap

// `$sql` selects which relation the map is filled for.
public class RelationMapLoader(
    val `$dao`: AppDatabase_Impl,
    val `$connection`: SQLiteConnection,
    val `$sql`: Int
) : (RelationMap) -> kotlin.Unit {
    
    override fun invoke(_map: RelationMap) {
        when (`$sql`) {
            0 -> `$dao`.loadAdditionalValues(`$connection`, _map)
            1 -> `$dao`.loadCalibrations(`$connection`, _map)
            2 -> `$dao`.loadLabels(`$connection`, _map)
            3 -> `$dao`.loadProjects(`$connection`, _map)
            else -> `$dao`.loadCustomValues(`$connection`, _map)
        }
    }
}
