/*
 * Binds a Feed into an UPDATE of the feeds table keyed by id, for Room's
 * EntityDeleteOrUpdateAdapter, which prepares the SQL from createQuery and calls bind for each
 * entity. The statement takes ten parameters: the nine SET values in column order, then the id
 * again for the WHERE clause. Kind 0 selects UPDATE OR ABORT and any other value selects a plain
 * UPDATE. Both kinds bind the same way. A Feed whose id matches no row updates nothing.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.Feed

@Suppress("DEPRECATION")
class FeedUpdateAdapter(
    val dao: FeedDao,
    val kind: Int
) : EntityDeleteOrUpdateAdapter<Feed>() {
    /**
     * Dates go in as epoch milliseconds and booleans as 1 or 0. imageUrl and link bind NULL when
     * absent, matching the insert adapter.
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
            val _tmp =
                if (entity.forced) 1L else 0L
            statement.bindLong(6, _tmp)
            val _tmpImageUrl =
                entity.imageUrl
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
            // Parameter 10 is the WHERE id. SET also writes id from the same entity, so this
            // update leaves the row's key unchanged.
            statement.bindText(10, entity.id)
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
            statement.bindText(10, entity.id)
        }
    }

    /**
     * Any kind other than 0 falls to the plain UPDATE form. The parameter count is ten in both
     * forms.
     */
    override fun createQuery() =
        when (kind) {
            0 -> "UPDATE OR ABORT `feeds` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`title` = ?,`description` = ?,`forced` = ?,`imageUrl` = ?,`link` = ?,`hasSeen` = ? WHERE `id` = ?"
            else -> "UPDATE `feeds` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`title` = ?,`description` = ?,`forced` = ?,`imageUrl` = ?,`link` = ?,`hasSeen` = ? WHERE `id` = ?"
        }
}
