package app.contactsupport

import androidx.room.util.performSuspending
import app.brewing.project.Device
import app.brewing.project.LogEntry
import app.data.repository.StyleDaoHolder
import com.jalrezo.masterapp.data.db.dao.DaoFactory
import com.jalrezo.masterapp.data.db.dao.EntityDao
import database.DeviceDao

/**
 * The queries the support request runs that the first commit's DAOs lack (written from
 * SubmitTicketCoroutine and ContactSupportViewModel): the log entries to attach and the stored devices.
 */

/** Deletes the log entries written before [cutoff] (milliseconds since the epoch). */
suspend fun DaoFactory.deleteOlderThan(cutoff: Long): Unit = performSuspending(database, false, true) { connection ->
    val statement = connection.prepare("DELETE FROM logEvent WHERE date < ?")
    try {
        statement.bindLong(1, cutoff)
        statement.step()
    } finally {
        statement.close()
    }
    Unit
}

/** All stored log entries, oldest first. */
suspend fun DaoFactory.getAll(): List<LogEntry> = performSuspending(database, true, false) { connection ->
    val statement = connection.prepare("SELECT id, text, date, formattedDate FROM logEvent ORDER BY date")
    try {
        val result = ArrayList<LogEntry>()
        while (statement.step()) {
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
        statement.close()
    }
}

/** Every stored device. */
suspend fun StyleDaoHolder.getAll(): List<Device> {
    val deviceDao = dao as EntityDao
    val addresses = performSuspending(deviceDao.__db, true, false) { connection ->
        val statement = connection.prepare("SELECT address FROM device")
        try {
            val result = ArrayList<String>()
            while (statement.step()) result.add(statement.getText(0))
            result
        } finally {
            statement.close()
        }
    }
    return addresses.mapNotNull { (deviceDao as DeviceDao).get(it) }
}
