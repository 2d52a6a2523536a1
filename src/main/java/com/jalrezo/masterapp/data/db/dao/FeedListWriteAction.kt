/*
 * Applies one bulk write to a list of Feed rows on the given connection by dispatching on kind to
 * the adapters held by the FeedDao. Any kind outside 0 to 2 is treated as an upsert.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import com.jalrezo.masterapp.data.model.local.Feed

class FeedListWriteAction(
    val dao: FeedDao,
    val items: List<Feed>,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    // kind: 0 delete, 1 update, 2 insert, otherwise upsert
    override fun invoke(
        p1: SQLiteConnection
    ) {
        when (kind) {
            0 -> dao.__deleteAdapterOfFeed.handleMultiple(p1, items)
            1 -> dao.__updateAdapterOfFeed.handleMultiple(p1, items)
            2 -> dao.__insertAdapterOfFeed.insert(p1, items)
            else -> dao.__upsertionAdapterOfFeed.upsert(p1, items)
        }
    }
}
