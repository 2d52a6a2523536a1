/*
 * Forwards a map of keys to one of five loader methods on dao, picked by selector, always using
 * the connection fixed at construction.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.brewing.project.ABVRecording
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.Recipe

class RelationLoader(
    val dao: ProjectEntityDaoImpl,
    val connection: SQLiteConnection,
    val selector: Int,
) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(_tmpMap: ArrayMap<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val map = _tmpMap as ArrayMap<String, Any?>
        // Selectors 0 to 3 pick fixed loaders, and every other value falls to loadProjectDataById.
        // The casts are unchecked, so the map's values must already fit the chosen loader's type.
        when (selector) {
            0 -> dao.loadRecipes(connection, map as ArrayMap<String, Recipe?>)
            1 -> dao.loadAbvRecordings(connection, map as ArrayMap<String, MutableList<ABVRecording>>)
            2 -> dao.loadInstrumentAssociations(connection, map as ArrayMap<String, MutableList<InstrumentAssociation>>)
            3 -> dao.loadProjectDataByProjectId(connection, map as ArrayMap<String, MutableList<ProjectData>>)
            else -> dao.loadProjectDataById(connection, map as ArrayMap<String, ProjectData?>)
        }
    }
}
