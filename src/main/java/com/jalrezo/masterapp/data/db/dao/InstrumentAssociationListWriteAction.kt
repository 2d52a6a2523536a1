/*
 * Applies one bulk write to a list of InstrumentAssociation rows by dispatching on kind to the
 * RecordDao's adapters. Any kind outside 0 to 2 means upsert, the same numbering
 * FeedListWriteAction uses.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.InstrumentAssociation

class InstrumentAssociationListWriteAction(
    val dao: RecordDao,
    val items: List<InstrumentAssociation>,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    // kind: 0 delete, 1 update, 2 insert, otherwise upsert
    override fun invoke(
        p1: SQLiteConnection
    ) {
        when (kind) {
            0 -> dao.deleteAdapter.handleMultiple(p1, items)
            1 -> dao.updateAdapter.handleMultiple(p1, items)
            2 -> dao.insertAdapter.insert(p1, items)
            else -> dao.upsertAdapter.upsert(p1, items)
        }
    }
}
