/*
 * Looks up the projectData row that matches a device type, project id and creation timestamp and
 * maps it into a ProjectData, or returns null when nothing matches. The constructor captures the
 * three keys and the DAO. The DAO's uuidConverter turns UUIDs to and from text, and its
 * toSyncState parses the stored sync state. invoke prepares the statement, binds the keys in SQL
 * order, resolves column positions by name and then reads at most one row. use closes the
 * statement on return and on any thrown error.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.jalrezo.masterapp.data.model.local.SyncState
import app.brewing.project.ProjectData
import java.util.UUID

public class FindByDeviceAndCreatedAt(
    val `$device`: Int,
    val `$dao`: ProjectRecordingDao,
    val `$projectId`: UUID,
    val `$createdAt`: Long
) : (SQLiteConnection) -> ProjectData? {
    
    override fun invoke(_connection: SQLiteConnection): ProjectData? {
        val _sql: String =
            "SELECT * FROM projectData WHERE deviceType = ? AND projectId = ? AND createdAt = ?"
        return _connection.prepare(_sql).use {
            stmt ->
            var _argIndex: Int = 1
            // Placeholders are 1-based. The binding order is device, then projectId, then
            // createdAt, which follows the WHERE clause rather than the constructor's parameter
            // order.
            stmt.bindLong(_argIndex, `$device`.toLong())
            _argIndex = 2
            val _tmpProjectId: UUID = `$projectId`
            val _tmp: String?
            val uuidConverter = `$dao`.uuidConverter
            // A null from the converter is bound as SQL NULL. In SQL, `projectId = NULL` is never
            // true, so the lookup would then return null.
            _tmp = uuidConverter.fromUuid(_tmpProjectId)
            if (_tmp == null) {
                stmt.bindNull(_argIndex)
            } else {
                stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 3
            stmt.bindLong(_argIndex, `$createdAt`)
            // Indexes are found by name, so the mapping does not depend on the column order that
            // SELECT * produces. A missing column makes getColumnIndexOrThrow throw before any row
            // is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
            val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(stmt, "projectId")
            val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(stmt, "temperature")
            val _columnIndexOfMeasuredValue: Int = getColumnIndexOrThrow(stmt, "measuredValue")
            val _columnIndexOfManualValue: Int = getColumnIndexOrThrow(stmt, "manualValue")
            val _columnIndexOfManualUnit: Int = getColumnIndexOrThrow(stmt, "manualUnit")
            val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(stmt, "deviceType")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt, "updatedAt")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(stmt, "deletedAt")
            val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(stmt, "archivedAt")
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(stmt, "notes")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(stmt, "label")
            val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(stmt, "syncState")
            // step is called only once. When several rows share the three keys, only the first one
            // SQLite returns is mapped, and no match gives null.
            val _result: ProjectData?
            if (stmt.step()) {
                val _tmpId: UUID
                val _tmp_1: String?
                if (stmt.isNull(_columnIndexOfId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = stmt.getText(_columnIndexOfId)
                }
                // id and projectId must be non-null after conversion. A NULL column, or a
                // converter result of null, ends the lookup with an IllegalStateException from
                // error.
                _tmpId = uuidConverter.toUuid(_tmp_1) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpProjectId_1: UUID
                val _tmp_2: String?
                if (stmt.isNull(_columnIndexOfProjectId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = stmt.getText(_columnIndexOfProjectId)
                }
                _tmpProjectId_1 = uuidConverter.toUuid(_tmp_2) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpTemperature: Double
                // temperature, deviceType, createdAt and syncState are read without an isNull
                // check, matching their non-null ProjectData fields. Every other column goes
                // through isNull first so that a NULL stays null.
                _tmpTemperature = stmt.getDouble(_columnIndexOfTemperature)
                val _tmpMeasuredValue: Double?
                if (stmt.isNull(_columnIndexOfMeasuredValue)) {
                    _tmpMeasuredValue = null
                } else {
                    _tmpMeasuredValue = stmt.getDouble(_columnIndexOfMeasuredValue)
                }
                val _tmpManualValue: Double?
                if (stmt.isNull(_columnIndexOfManualValue)) {
                    _tmpManualValue = null
                } else {
                    _tmpManualValue = stmt.getDouble(_columnIndexOfManualValue)
                }
                val _tmpManualUnit: String?
                if (stmt.isNull(_columnIndexOfManualUnit)) {
                    _tmpManualUnit = null
                } else {
                    _tmpManualUnit = stmt.getText(_columnIndexOfManualUnit)
                }
                val _tmpDeviceType: Int
                // toInt keeps the low 32 bits, so a stored 4294967299 would become 3.
                _tmpDeviceType = stmt.getLong(_columnIndexOfDeviceType).toInt()
                val _tmpCreatedAt: Long
                _tmpCreatedAt = stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long?
                if (stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = stmt.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpDeletedAt: Long?
                if (stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = stmt.getLong(_columnIndexOfDeletedAt)
                }
                val _tmpArchivedAt: Long?
                if (stmt.isNull(_columnIndexOfArchivedAt)) {
                    _tmpArchivedAt = null
                } else {
                    _tmpArchivedAt = stmt.getLong(_columnIndexOfArchivedAt)
                }
                val _tmpNotes: String?
                if (stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = stmt.getText(_columnIndexOfNotes)
                }
                val _tmpLabel: String?
                if (stmt.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = stmt.getText(_columnIndexOfLabel)
                }
                val _tmpSyncState: SyncState
                val _tmp_3: String
                _tmp_3 = stmt.getText(_columnIndexOfSyncState)
                // The raw text goes to the DAO's toSyncState, and its result becomes the row's
                // SyncState. Whatever it does with an unexpected string decides whether this
                // lookup fails.
                _tmpSyncState = `$dao`.toSyncState(_tmp_3)
                // Arguments are positional and must follow ProjectData's constructor order. Adding
                // or reordering a column means changing this call and the matching calls in
                // ProjectDataQuery.
                _result = ProjectData(_tmpId,_tmpProjectId_1,_tmpTemperature,_tmpMeasuredValue,_tmpManualValue,_tmpManualUnit,_tmpDeviceType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpNotes,_tmpLabel,_tmpSyncState)
            } else {
                _result = null
            }
            // The last expression is the lambda's value, so use returns it after closing the
            // statement.
            _result
        }
    }
}
