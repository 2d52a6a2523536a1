/*
 * Extends the base DAO with a suspend lookup by address.
 */
package database

import app.brewing.project.Device
import com.jalrezo.masterapp.data.db.dao.BaseDao

/** The stored devices (table `device`), by address. */
interface DeviceDao : BaseDao<Device> {
    suspend fun get(address: String): Device?
}
