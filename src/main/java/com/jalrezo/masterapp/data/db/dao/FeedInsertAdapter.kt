/*
 * Turns a Feed into the nine parameters of an INSERT into the feeds table for Room's
 * EntityInsertAdapter, which takes the SQL from createQuery and then calls bind once per entity.
 * The kind field selects both the statement and the binding branch. Kind 0 gives INSERT OR IGNORE,
 * so a row whose id already exists is skipped without error. Any other value gives a plain INSERT,
 * which fails on such a conflict. Both branches bind the columns in the same order as the column
 * list in createQuery.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.Feed

class FeedInsertAdapter(
    val dao: FeedDao,
    val kind: Int
) : EntityInsertAdapter<Feed>() {
    /**
     * Parameter indexes are 1-based and follow the column order in createQuery. Date fields are
     * stored as epoch milliseconds through time, so a createdAt one second after the epoch binds
     * 1000.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Feed
    ) = when (kind) {
        0 -> {
            statement.bindText(1, entity.id)
            val _tmpCreatedAt =
                entity.createdAt.time
            statement.bindLong(2, _tmpCreatedAt)
            val _tmpUpdatedAt =
                entity.updatedAt.time
            statement.bindLong(3, _tmpUpdatedAt)
            statement.bindText(4, entity.title)
            statement.bindText(5, entity.description)
            // SQLite has no boolean type, so the flag is written as 1 or 0. hasSeen at parameter 9
            // follows the same rule.
            val _tmp =
                if (entity.forced) 1L else 0L
            statement.bindLong(6, _tmp)
            val _tmpImageUrl =
                entity.imageUrl
            // imageUrl and link are the nullable columns in this statement. A null value binds SQL
            // NULL instead of text.
            if (_tmpImageUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpImageUrl)
            }
            val _tmpLink =
                entity.link
            if (_tmpLink == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpLink)
            }
            val _tmp_1 =
                if (entity.hasSeen) 1L else 0L
            statement.bindLong(9, _tmp_1)
        }
        else -> {
            statement.bindText(1, entity.id)
            val _tmpCreatedAt_1 =
                entity.createdAt.time
            statement.bindLong(2, _tmpCreatedAt_1)
            val _tmpUpdatedAt_1 =
                entity.updatedAt.time
            statement.bindLong(3, _tmpUpdatedAt_1)
            statement.bindText(4, entity.title)
            statement.bindText(5, entity.description)
            val _tmp_2 =
                if (entity.forced) 1L else 0L
            statement.bindLong(6, _tmp_2)
            val _tmpImageUrl_1 =
                entity.imageUrl
            if (_tmpImageUrl_1 == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpImageUrl_1)
            }
            val _tmpLink_1 =
                entity.link
            if (_tmpLink_1 == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpLink_1)
            }
            val _tmp_3 =
                if (entity.hasSeen) 1L else 0L
            statement.bindLong(9, _tmp_3)
        }
    }

    /**
     * Any kind other than 0 falls through to the plain INSERT, so a conflicting id makes the
     * insert fail instead of being ignored.
     */
    override fun createQuery() =
        when (kind) {
            0 -> "INSERT OR IGNORE INTO `feeds` (`id`,`createdAt`,`updatedAt`,`title`,`description`,`forced`,`imageUrl`,`link`,`hasSeen`) VALUES (?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `feeds` (`id`,`createdAt`,`updatedAt`,`title`,`description`,`forced`,`imageUrl`,`link`,`hasSeen`) VALUES (?,?,?,?,?,?,?,?,?)"
        }
}
