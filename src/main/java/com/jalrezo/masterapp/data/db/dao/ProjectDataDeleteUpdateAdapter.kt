/*
 * Deletes or updates rows of the projectData table through Room, with kind choosing the statement:
 * 0 deletes by id, 1 runs UPDATE OR ABORT, and any other value runs a plain UPDATE. Room takes the
 * SQL from createQuery and then calls bind for each ProjectData, so bind's indexes must line up
 * with the placeholders. UUID columns are turned into text with UuidConverter.uuidToString. The
 * sync state is turned into text by the DAO passed in as database, which is why the adapter holds
 * that reference.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import app.brewing.project.ProjectData
import androidx.sqlite.SQLiteStatement
import projects.UuidConverter

// kind 0 deletes a projectData row, kind 1 and others update it.
class ProjectDataDeleteUpdateAdapter(
    val database: ProjectRecordingDao,
    val kind: Int,
) : EntityDeleteOrUpdateAdapter<ProjectData>() {
    /**
     * Both update forms have 15 placeholders: 14 SET columns followed by the WHERE id.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "DELETE FROM `projectData` WHERE `id` = ?"
            // OR ABORT overrides any conflict clause declared on the table. The else branch's
            // plain UPDATE falls back to the table's own clause, which is ABORT when none is
            // declared.
            1 -> "UPDATE OR ABORT `projectData` SET `id` = ?,`projectId` = ?,`temperature` = ?,`measuredValue` = ?,`manualValue` = ?,`manualUnit` = ?,`deviceType` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`notes` = ?,`label` = ?,`syncState` = ? WHERE `id` = ?"
            else -> "UPDATE `projectData` SET `id` = ?,`projectId` = ?,`temperature` = ?,`measuredValue` = ?,`manualValue` = ?,`manualUnit` = ?,`deviceType` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`notes` = ?,`label` = ?,`syncState` = ? WHERE `id` = ?"
        }

    override fun bind(
        statement: SQLiteStatement,
        entity: ProjectData,
    ) {
        when (kind) {
            0 -> {
                val localUuidConverter = database.uuidConverter
                // The id column holds text. If uuidToString yields null, the id is bound as SQL
                // NULL, which matches no row because `id = NULL` is never true.
                val tmpIdConverted = UuidConverter.uuidToString(entity.id)
                if (tmpIdConverted == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(
                        1,
                        tmpIdConverted,
                    )
                }
            }

            // Binds the 15 parameters in the column order of the UPDATE OR ABORT string, ending
            // with the WHERE id.
            1 -> {
                val localUuidConverter_1 = database.uuidConverter
                val tmpIdConverted_1 = UuidConverter.uuidToString(entity.id)
                if (tmpIdConverted_1 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(
                        1,
                        tmpIdConverted_1,
                    )
                }
                // projectId is converted the same way as id, and a null conversion result clears
                // the column.
                val tmpProjectIdConverted = UuidConverter.uuidToString(entity.projectId)
                if (tmpProjectIdConverted == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(
                        2,
                        tmpProjectIdConverted,
                    )
                }
                // Temperature, deviceType and createdAt are bound without null branches, so they
                // are non-null on ProjectData. deviceType is widened with toLong; for example, 2
                // binds as 2L.
                statement.bindDouble(3, entity.temperature)
                val tmpMeasuredValue = entity.measuredValue
                if (tmpMeasuredValue == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, tmpMeasuredValue)
                }
                val tmpManualValue = entity.manualValue
                if (tmpManualValue == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, tmpManualValue)
                }
                val tmpManualUnit = entity.manualUnit
                if (tmpManualUnit == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, tmpManualUnit)
                }
                statement.bindLong(7, entity.deviceType.toLong())
                statement.bindLong(8, entity.createdAt)
                // updatedAt, deletedAt and archivedAt are optional Longs at indexes 9 to 11, and a
                // null value stores NULL in that column.
                val tmpUpdatedAt = entity.updatedAt
                if (tmpUpdatedAt == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, tmpUpdatedAt)
                }
                val tmpDeletedAt = entity.deletedAt
                if (tmpDeletedAt == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, tmpDeletedAt)
                }
                val tmpArchivedAt = entity.archivedAt
                if (tmpArchivedAt == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, tmpArchivedAt)
                }
                // Notes and label are optional text at indexes 12 and 13.
                val tmpNotes = entity.notes
                if (tmpNotes == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, tmpNotes)
                }
                val tmpLabel = entity.label
                if (tmpLabel == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, tmpLabel)
                }
                // syncState is stored as whatever text the DAO's syncStateToString returns for it.
                // It has no null branch, so that call must return non-null text.
                statement.bindText(14, database.syncStateToString(entity.syncState))
                // The id is converted a second time for the WHERE clause at index 15. The matched
                // row is therefore the one whose stored id equals the entity's own id, and its id
                // column is rewritten to that same value.
                val tmpIdConverted_2 = UuidConverter.uuidToString(entity.id)
                if (tmpIdConverted_2 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(
                        15,
                        tmpIdConverted_2,
                    )
                }
            }

            else -> {
                // Binds the same 15 parameters as kind 1, in the same order; only the conflict
                // handling in the SQL differs, so both branches and both query strings must be
                // edited together.
                val localUuidConverter_2 = database.uuidConverter
                val tmpIdConverted_3 = UuidConverter.uuidToString(entity.id)
                if (tmpIdConverted_3 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(
                        1,
                        tmpIdConverted_3,
                    )
                }
                val tmpProjectIdConverted_1 = UuidConverter.uuidToString(entity.projectId)
                if (tmpProjectIdConverted_1 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(
                        2,
                        tmpProjectIdConverted_1,
                    )
                }
                statement.bindDouble(3, entity.temperature)
                val tmpMeasuredValue_1 = entity.measuredValue
                if (tmpMeasuredValue_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, tmpMeasuredValue_1)
                }
                val tmpManualValue_1 = entity.manualValue
                if (tmpManualValue_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, tmpManualValue_1)
                }
                val tmpManualUnit_1 = entity.manualUnit
                if (tmpManualUnit_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, tmpManualUnit_1)
                }
                statement.bindLong(7, entity.deviceType.toLong())
                statement.bindLong(8, entity.createdAt)
                val tmpUpdatedAt_1 = entity.updatedAt
                if (tmpUpdatedAt_1 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, tmpUpdatedAt_1)
                }
                val tmpDeletedAt_1 = entity.deletedAt
                if (tmpDeletedAt_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, tmpDeletedAt_1)
                }
                val tmpArchivedAt_1 = entity.archivedAt
                if (tmpArchivedAt_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, tmpArchivedAt_1)
                }
                val tmpNotes_1 = entity.notes
                if (tmpNotes_1 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, tmpNotes_1)
                }
                val tmpLabel_1 = entity.label
                if (tmpLabel_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, tmpLabel_1)
                }
                // Index 14 again stores the DAO's text form of syncState, just before the WHERE
                // key.
                statement.bindText(14, database.syncStateToString(entity.syncState))
                // The final parameter is the WHERE id, taken from the same entity.id as index 1.
                val tmpIdConverted_4 = UuidConverter.uuidToString(entity.id)
                if (tmpIdConverted_4 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(
                        15,
                        tmpIdConverted_4,
                    )
                }
            }
        }
    }
}
