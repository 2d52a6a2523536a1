/*
 * Runs a write for a single InstrumentAssociation by dispatching on kind to the RecordDao's
 * adapters. Its numbering puts update at 0 and delete at 1, unlike FeedWriteAction, so kind values
 * must not be shared between the classes.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.InstrumentAssociation

class InstrumentAssociationWriteAction(
    val dao: RecordDao,
    val association: InstrumentAssociation,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    // kind: 0 update, 1 delete, 2 insert, otherwise upsert
    override fun invoke(
        p1: SQLiteConnection
    ) {
        when (kind) {
            0 -> dao.updateAdapter.handle(p1, association)
            1 -> dao.deleteAdapter.handle(p1, association)
            2 -> dao.insertAdapter.insert(p1, association)
            else -> dao.upsertAdapter.upsert(p1, association)
        }
    }
}
