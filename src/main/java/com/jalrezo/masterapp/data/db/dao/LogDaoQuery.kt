/*
 * Runs a log-table statement on the connection it is given: kind 1 returns every entry, newest
 * date first, and any other kind deletes all entries and returns Unit.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.LogEntry

/**
 * The log table's queries the log viewer runs (written from its users): kind 1 reads every entry,
 * newest first; kind 2 deletes them all.
 */
class LogDaoQuery(private val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        1 -> {
            // Columns are read by position in this SELECT list, which matches the order of
            // LogEntry's constructor.
            val statement = connection.prepare("SELECT id, text, date, formattedDate FROM logEvent ORDER BY date DESC")
            try {
                val result = ArrayList<LogEntry>()
                while (statement.step()) {
                    // A null id or formattedDate stays null; text and date are read as non-null.
                    result.add(
                        LogEntry(
                            if (statement.isNull(0)) null else statement.getLong(0).toInt(),
                            statement.getText(1),
                            statement.getLong(2),
                            if (statement.isNull(3)) null else statement.getText(3),
                        ),
                    )
                }
                result
            } finally {
                // Closed even when a read fails.
                statement.close()
            }
        }
        else -> {
            val statement = connection.prepare("DELETE FROM logEvent")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    }
}
