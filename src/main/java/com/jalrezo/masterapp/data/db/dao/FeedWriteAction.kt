/*
 * Runs a write for a single Feed on a connection by dispatching on kind to one of the FeedDao
 * adapters. Its numbering differs from FeedListWriteAction's, so kind values must not be passed
 * from one class to the other.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import com.jalrezo.masterapp.data.model.local.Feed

class FeedWriteAction(
    val dao: FeedDao,
    val feed: Feed,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    // kind: 0 upsert, 1 insert, 2 update, otherwise delete
    override fun invoke(
        p1: SQLiteConnection
    ) {
        when (kind) {
            0 -> dao.__upsertionAdapterOfFeed.upsert(p1, feed)
            1 -> dao.__insertAdapterOfFeed.insert(p1, feed)
            2 -> dao.__updateAdapterOfFeed.handle(p1, feed)
            else -> dao.__deleteAdapterOfFeed.handle(p1, feed)
        }
    }
}
