/*
 * Buffers log lines in memory, writes them to the database in batches and deletes stored entries
 * after a retention period. Each log call formats the message, echoes it to Logcat and appends an
 * entry on a background coroutine. It then starts a flush when the buffer is large or its newest
 * entry is old. flushLogs inserts a snapshot of the buffer and removes only as many entries from
 * the front as were inserted, so newer entries wait for the next flush. isSaving keeps a second
 * flush from starting while one is running.
 */
package app.data.repository

import android.util.Log
import app.brewing.project.LogEntry
import app.data.dao.LogRepository
import app.settings3.DateFormats
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import com.jalrezo.masterapp.data.db.dao.DaoFactory
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Date

class LogRepositoryImpl(
    val logDao: DaoFactory,
    dispatcher: CoroutineDispatcher,
) : LogRepository {
    var pendingLogs: MutableList<LogEntry> = mutableListOf()
    /**
     * SupervisorJob keeps one failed log coroutine from cancelling the others in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)
    var isSaving = false

    /**
     * The first stack frame supplies the line number and the class used as the module. With an
     * empty stack trace, both become "Unknown".
     */
    override fun logException(exception: Exception) {
        val message = exception.localizedMessage ?: exception.message ?: exception.toString()
        val lineNumber = exception.stackTrace.firstOrNull()?.lineNumber
        log(
            "$message, lineNumber: ${lineNumber ?: "Unknown"}",
            LogLevel.error,
            exception.stackTrace.firstOrNull()?.className ?: "Unknown",
            null,
        )
    }

    override fun log(
        message: String,
        level: LogLevel,
        module: String,
        type: DeviceType?,
    ) {
        scope.launch {
            val time = Date().time
            // Both flags are read before the new entry is added. y compares against the newest
            // pending entry. An empty buffer gives 0, so the first entry after a flush triggers
            // another flush at once.
            val x = pendingLogs.size > 50
            val y = (time - (pendingLogs.lastOrNull()?.date ?: 0L)) > 10000
            val logMessage = "${level.readable} - ${type ?: DeviceType.NONE} - $module".plus(": ").plus(message)
            Log.d(module, logMessage)
            val log = LogEntry(
                logId = null,
                text = logMessage,
                date = time,
                formattedDate = DateFormats.isoTimestampFormat.format(time),
            )

            synchronized(pendingLogs) {
                pendingLogs.add(log)
            }

            if ((x || y) && isSaving == false) {
                flushLogs()
            }
        }
    }

    suspend fun flushLogs()  {
        try {
            isSaving = true

            val logsToSave = ArrayList(pendingLogs)
            val insertedResultList = performSuspending(logDao.database, false, true) {
                logDao.adapter.insertAndReturnIdsList(it, logsToSave.toMutableList())
            }
            Log.v("DBLOG", "saved logs count: ${insertedResultList.count()}")
            synchronized(pendingLogs) {
                // Entries added while saving stay pending
                pendingLogs = pendingLogs.drop(insertedResultList.count()).toMutableList()
                isSaving = false
            }
        } catch (e: Exception) {
            // On failure the buffer is left unchanged, so the entries are saved again on a later
            // flush.
            Log.v("DBLOG", "failed saving logs: ${e.localizedMessage}")
            isSaving = false
        }
    }

    /**
     * Deletes the stored entries older than seven days (the log is kept for a week, e.g. for a
     * support request); returns how many were deleted.
     */
    suspend fun deleteOldLogs(): Int = performSuspending(logDao.database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM logEvent WHERE date < ?")
        try {
            statement.bindLong(1, Date().time - LOG_RETENTION_MILLIS)
            statement.step()
        } finally {
            statement.close()
        }
        getTotalChangedRows(connection)
    }

    companion object {
        /**
         * This equals 604_800_000 milliseconds.
         */
        const val LOG_RETENTION_MILLIS = 7 * 24 * 60 * 60 * 1000L
    }
}
