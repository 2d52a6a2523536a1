/*
 * Runs two raw SQL operations on Room's connection: a write that removes log rows by date, and a
 * read that lists device addresses and then loads each device through its DAO.
 */
package app.contactsupport

import androidx.room.util.performSuspending
import app.brewing.project.Device
import app.data.repository.StyleDaoHolder
import com.jalrezo.masterapp.data.db.dao.DaoFactory
import com.jalrezo.masterapp.data.db.dao.EntityDao
import database.DeviceDao

/**
 * The queries the support request runs that the DAOs lack (written from
 * SubmitTicketCoroutine and ContactSupportViewModel): dropping old log entries and the stored devices;
 * the log entries to attach are read with LogDaoQuery, as the log viewer reads them.
 */

/** Deletes the log entries written before [cutoff] (milliseconds since the epoch). */
suspend fun DaoFactory.deleteOlderThan(cutoff: Long): Unit = performSuspending(database, false, true) { connection ->
    val statement = connection.prepare("DELETE FROM logEvent WHERE date < ?")
    // Closing in finally releases the statement even when binding or stepping throws. One step
    // runs the whole DELETE, so with a cutoff of 1000 a row dated 999 is removed and a row dated
    // 1000 is kept.
    try {
        statement.bindLong(1, cutoff)
        statement.step()
    } finally {
        statement.close()
    }
    Unit
}

/** Every stored device. */
suspend fun StyleDaoHolder.getAll(): List<Device> {
    val deviceDao = dao as EntityDao
    // Reads without a transaction and collects all addresses before any device is loaded.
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
    // An address whose get returns null is dropped, so the list can be shorter than the number of
    // addresses.
    return addresses.mapNotNull { (deviceDao as DeviceDao).get(it) }
}
