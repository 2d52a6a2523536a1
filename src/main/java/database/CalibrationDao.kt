/*
 * Extends the base DAO with a suspend lookup of one calibration by its createdAt time.
 */
package database

import app.brewing.project.LocalSmartBaceCalibration
import com.jalrezo.masterapp.data.db.dao.BaseDao

/** The stored SmartBace calibrations, by creation date. */
interface CalibrationDao : BaseDao<LocalSmartBaceCalibration> {
    suspend fun getByDate(createdAt: Long): LocalSmartBaceCalibration?
}
