package com.jalrezo.masterapp.data.db.dao

import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.Flow
import java.util.Date

/*
 * The feed DAO's queries (the generated FeedDao holds only its write adapters) and the suspend
 * form of its single update. The rows are read as the feed query lambda reads them
 * (app/loading/ActionDispatcher kind 12).
 */

private fun readFeeds(statement: SQLiteStatement): List<Feed> {
    try {
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
        val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
        val titleIndex = getColumnIndexOrThrow(statement, "title")
        val descriptionIndex = getColumnIndexOrThrow(statement, "description")
        val forcedIndex = getColumnIndexOrThrow(statement, "forced")
        val imageUrlIndex = getColumnIndexOrThrow(statement, "imageUrl")
        val linkIndex = getColumnIndexOrThrow(statement, "link")
        val hasSeenIndex = getColumnIndexOrThrow(statement, "hasSeen")
        val result = mutableListOf<Feed>()
        while (statement.step()) {
            result.add(
                Feed(
                    id = statement.getText(idIndex),
                    createdAt = Date(statement.getLong(createdAtIndex)),
                    updatedAt = Date(statement.getLong(updatedAtIndex)),
                    title = statement.getText(titleIndex),
                    description = statement.getText(descriptionIndex),
                    forced = statement.getLong(forcedIndex).toInt() != 0,
                    imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex),
                    link = if (statement.isNull(linkIndex)) null else statement.getText(linkIndex),
                    hasSeen = statement.getLong(hasSeenIndex).toInt() != 0
                )
            )
        }
        return result
    } finally {
        statement.close()
    }
}

private fun allFeeds(connection: SQLiteConnection): List<Feed> =
    readFeeds(connection.prepare("SELECT * FROM feeds ORDER BY updatedAt DESC"))

/** The stored feeds, newest update first. */
suspend fun FeedDao.getAll(): List<Feed> = performSuspending(__db, true, false, ::allFeeds)

/** The stored feeds, newest update first, again after every change of the table. */
fun FeedDao.observeAll(): Flow<List<Feed>> = createFlow(__db, false, arrayOf("feeds"), ::allFeeds)

/** The stored feed with [id], if there is one. */
suspend fun FeedDao.getById(id: String): Feed? = performSuspending(__db, true, false) { connection ->
    val statement = connection.prepare("SELECT * FROM feeds WHERE id=?")
    statement.bindText(1, id)
    readFeeds(statement).firstOrNull()
}

/** Stores [feed] over its row (the DAO's list update). */
suspend fun FeedDao.update(feed: Feed) {
    update(listOf(feed))
}
