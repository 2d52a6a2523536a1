/*
 * Supplies the SQL and the parameter bindings that delete or update one row of the project table
 * for a given Project, with an integer variant choosing the statement. Room's
 * EntityDeleteOrUpdateAdapter prepares the statement from createQuery and calls bind for each
 * entity, so the placeholders written here and the indexes bound there must stay in step. Variant
 * 0 binds only the id; the two update variants bind all twenty columns and then the id again for
 * the WHERE clause. Nullable fields become SQL NULL, and ids, the zalveza correction, the
 * application type and the sync state pass through converters held by the given DAO
 * implementation.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.Project

/**
 * converters is used only for its conversion helpers; variant is fixed at construction, so one
 * instance always issues the same statement.
 */
class ProjectDeleteUpdateAdapter(val converters: ProjectEntityDaoImpl, val variant: Int) : EntityDeleteOrUpdateAdapter<Project>() {

    // 0: delete by id, 1: update or abort, else: plain update
    override fun createQuery(): String = when (variant) {
                        // One placeholder: the row whose id equals the converted id is removed,
                        // and an id that matches no row removes nothing.
                        0 -> "DELETE FROM `project` WHERE `id` = ?"
                        // Twenty SET placeholders followed by the WHERE id as placeholder 21.
                        // UPDATE OR ABORT overrides any ON CONFLICT clause the table's constraints
                        // declare and aborts the statement on a violation.
                        1 -> "UPDATE OR ABORT `project` SET `id` = ?,`name` = ?,`notes` = ?,`originalGravityDataId` = ?,`finalGravityDataId` = ?,`zalraNexFactor` = ?,`zalvezaCorrection` = ?,`projectState` = ?,`styleIconName` = ?,`barcode` = ?,`recordingsLastSyncedAt` = ?,`abvRecordingsLastSyncedAt` = ?,`recipeId` = ?,`applicationType` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`rating` = ?,`syncState` = ? WHERE `id` = ?"
                        else -> "UPDATE `project` SET `id` = ?,`name` = ?,`notes` = ?,`originalGravityDataId` = ?,`finalGravityDataId` = ?,`zalraNexFactor` = ?,`zalvezaCorrection` = ?,`projectState` = ?,`styleIconName` = ?,`barcode` = ?,`recordingsLastSyncedAt` = ?,`abvRecordingsLastSyncedAt` = ?,`recipeId` = ?,`applicationType` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`rating` = ?,`syncState` = ? WHERE `id` = ?"
                    }

    /**
     * Binds by position, so each index must match the order of the question marks in createQuery;
     * binding one index off would write a value into the neighbouring column.
     */
    override fun bind(statement: SQLiteStatement, entity: Project) {
        when (variant) {
                        // Delete needs only the id; other fields of the entity are not read.
                        0 -> {
                            // A null converted id binds NULL, and `id = NULL` never matches, so no
                            // row is deleted.
                            val _tmp = converters.__converters.fromUuid(entity.id)
                            if (_tmp == null) {
                                statement.bindNull(1)
                            } else {
                                statement.bindText(1, _tmp)
                            }
                        }
                        1 -> {
                            // Placeholder 1 sets id to the entity's own id; together with
                            // placeholder 21 this rewrites the matched row's id to the same text,
                            // so an entity whose id converts to S updates the row with id S and
                            // leaves it at S.
                            val _tmp = converters.__converters.fromUuid(entity.id)
                            if (_tmp == null) {
                                statement.bindNull(1)
                            } else {
                                statement.bindText(1, _tmp)
                            }
                            // projectName is bound without a null check and goes into the `name`
                            // column.
                            statement.bindText(2, entity.projectName)
                            val _tmpNotes = entity.notes
                            if (_tmpNotes == null) {
                                statement.bindNull(3)
                            } else {
                                statement.bindText(3, _tmpNotes)
                            }
                            // Optional related ids are stored as converter text and fall back to
                            // NULL when the entity has none.
                            val _tmpOriginalGravityDataId = converters.__converters.fromUuid(entity.originalGravityDataId)
                            if (_tmpOriginalGravityDataId == null) {
                                statement.bindNull(4)
                            } else {
                                statement.bindText(4, _tmpOriginalGravityDataId)
                            }
                            val _tmpFinalGravityDataId = converters.__converters.fromUuid(entity.finalGravityDataId)
                            if (_tmpFinalGravityDataId == null) {
                                statement.bindNull(5)
                            } else {
                                statement.bindText(5, _tmpFinalGravityDataId)
                            }
                            // The factor is a nullable Double bound as a REAL value or NULL.
                            val _tmpZalraNexFactor = entity.zalraNexFactor
                            if (_tmpZalraNexFactor == null) {
                                statement.bindNull(6)
                            } else {
                                statement.bindDouble(6, _tmpZalraNexFactor)
                            }
                            val _tmpZalvezaCorrection =
                                entity.zalvezaCorrection
                            if (_tmpZalvezaCorrection == null) {
                                statement.bindNull(7)
                            } else {
                                // Zalveza correction is written as text through the DAO's
                                // converter, so reading it back needs the matching string-to-value
                                // conversion.
                                statement.bindText(7, converters.zalvezaCorrectionToString(_tmpZalvezaCorrection))
                            }
                            // The project state is stored by its enum constant name, so renaming a
                            // constant changes what is written.
                            statement.bindText(8, entity.projectState.name)
                            val _tmpStyleIconName = entity.styleIconName
                            if (_tmpStyleIconName == null) {
                                statement.bindNull(9)
                            } else {
                                statement.bindText(9, _tmpStyleIconName)
                            }
                            val _tmpBarcode = entity.barcode
                            if (_tmpBarcode == null) {
                                statement.bindNull(10)
                            } else {
                                statement.bindText(10, _tmpBarcode)
                            }
                            val _tmpRecordingsLastSyncedAt = entity.recordingsLastSyncedAt
                            if (_tmpRecordingsLastSyncedAt == null) {
                                statement.bindNull(11)
                            } else {
                                statement.bindLong(11, _tmpRecordingsLastSyncedAt)
                            }
                            val _tmpAbvRecordingsLastSyncedAt = entity.abvRecordingsLastSyncedAt
                            if (_tmpAbvRecordingsLastSyncedAt == null) {
                                statement.bindNull(12)
                            } else {
                                statement.bindLong(12, _tmpAbvRecordingsLastSyncedAt)
                            }
                            val _tmpRecipeId = converters.__converters.fromUuid(entity.recipeId)
                            if (_tmpRecipeId == null) {
                                statement.bindNull(13)
                            } else {
                                statement.bindText(13, _tmpRecipeId)
                            }
                            val _tmpApplicationType = entity.applicationType
                            if (_tmpApplicationType == null) {
                                statement.bindNull(14)
                            } else {
                                // Application type is stored as text through the DAO's converter,
                                // and only when the entity has one.
                                statement.bindText(14, converters.applicationTypeToString(_tmpApplicationType))
                            }
                            // createdAt is non-null on the entity and always written.
                            statement.bindLong(15, entity.createdAt)
                            val _tmpUpdatedAt = entity.updatedAt
                            if (_tmpUpdatedAt == null) {
                                statement.bindNull(16)
                            } else {
                                statement.bindLong(16, _tmpUpdatedAt)
                            }
                            val _tmpDeletedAt = entity.deletedAt
                            if (_tmpDeletedAt == null) {
                                statement.bindNull(17)
                            } else {
                                statement.bindLong(17, _tmpDeletedAt)
                            }
                            val _tmpArchivedAt = entity.archivedAt
                            if (_tmpArchivedAt == null) {
                                statement.bindNull(18)
                            } else {
                                statement.bindLong(18, _tmpArchivedAt)
                            }
                            // rating is a nullable Int widened to Long for binding; for example 4
                            // is bound as 4L and a missing rating as NULL.
                            val _tmpRating = entity.rating
                            if (_tmpRating == null) {
                                statement.bindNull(19)
                            } else {
                                statement.bindLong(19, _tmpRating.toLong())
                            }
                            // syncState is always written as text through the converter, never
                            // NULL.
                            statement.bindText(20, converters.syncStateToString(entity.syncState))
                            // The id is converted again for placeholder 21, the WHERE clause; a
                            // null result binds NULL, so no row is updated.
                            val _tmp_1 = converters.__converters.fromUuid(entity.id)
                            if (_tmp_1 == null) {
                                statement.bindNull(21)
                            } else {
                                statement.bindText(21, _tmp_1)
                            }
                        }
                        else -> {
                            // The plain update binds exactly as variant 1; only the conflict
                            // clause in the SQL differs, so both branches must change together.
                            val _tmp = converters.__converters.fromUuid(entity.id)
                            if (_tmp == null) {
                                statement.bindNull(1)
                            } else {
                                statement.bindText(1, _tmp)
                            }
                            // The name, like in variant 1, is bound as given without a null check.
                            statement.bindText(2, entity.projectName)
                            val _tmpNotes = entity.notes
                            if (_tmpNotes == null) {
                                statement.bindNull(3)
                            } else {
                                statement.bindText(3, _tmpNotes)
                            }
                            val _tmpOriginalGravityDataId = converters.__converters.fromUuid(entity.originalGravityDataId)
                            if (_tmpOriginalGravityDataId == null) {
                                statement.bindNull(4)
                            } else {
                                statement.bindText(4, _tmpOriginalGravityDataId)
                            }
                            val _tmpFinalGravityDataId = converters.__converters.fromUuid(entity.finalGravityDataId)
                            if (_tmpFinalGravityDataId == null) {
                                statement.bindNull(5)
                            } else {
                                statement.bindText(5, _tmpFinalGravityDataId)
                            }
                            val _tmpZalraNexFactor = entity.zalraNexFactor
                            if (_tmpZalraNexFactor == null) {
                                statement.bindNull(6)
                            } else {
                                statement.bindDouble(6, _tmpZalraNexFactor)
                            }
                            val _tmpZalvezaCorrection =
                                entity.zalvezaCorrection
                            if (_tmpZalvezaCorrection == null) {
                                statement.bindNull(7)
                            } else {
                                // Zalveza correction takes the same converter as in variant 1.
                                statement.bindText(7, converters.zalvezaCorrectionToString(_tmpZalvezaCorrection))
                            }
                            // Enum name again; the stored text must match a constant for the row
                            // to be read back into a state.
                            statement.bindText(8, entity.projectState.name)
                            val _tmpStyleIconName = entity.styleIconName
                            if (_tmpStyleIconName == null) {
                                statement.bindNull(9)
                            } else {
                                statement.bindText(9, _tmpStyleIconName)
                            }
                            val _tmpBarcode = entity.barcode
                            if (_tmpBarcode == null) {
                                statement.bindNull(10)
                            } else {
                                statement.bindText(10, _tmpBarcode)
                            }
                            val _tmpRecordingsLastSyncedAt = entity.recordingsLastSyncedAt
                            if (_tmpRecordingsLastSyncedAt == null) {
                                statement.bindNull(11)
                            } else {
                                statement.bindLong(11, _tmpRecordingsLastSyncedAt)
                            }
                            val _tmpAbvRecordingsLastSyncedAt = entity.abvRecordingsLastSyncedAt
                            if (_tmpAbvRecordingsLastSyncedAt == null) {
                                statement.bindNull(12)
                            } else {
                                statement.bindLong(12, _tmpAbvRecordingsLastSyncedAt)
                            }
                            val _tmpRecipeId = converters.__converters.fromUuid(entity.recipeId)
                            if (_tmpRecipeId == null) {
                                statement.bindNull(13)
                            } else {
                                statement.bindText(13, _tmpRecipeId)
                            }
                            val _tmpApplicationType = entity.applicationType
                            if (_tmpApplicationType == null) {
                                statement.bindNull(14)
                            } else {
                                statement.bindText(14, converters.applicationTypeToString(_tmpApplicationType))
                            }
                            statement.bindLong(15, entity.createdAt)
                            val _tmpUpdatedAt = entity.updatedAt
                            if (_tmpUpdatedAt == null) {
                                statement.bindNull(16)
                            } else {
                                statement.bindLong(16, _tmpUpdatedAt)
                            }
                            val _tmpDeletedAt = entity.deletedAt
                            if (_tmpDeletedAt == null) {
                                statement.bindNull(17)
                            } else {
                                statement.bindLong(17, _tmpDeletedAt)
                            }
                            val _tmpArchivedAt = entity.archivedAt
                            if (_tmpArchivedAt == null) {
                                statement.bindNull(18)
                            } else {
                                statement.bindLong(18, _tmpArchivedAt)
                            }
                            // Same Int-to-Long widening of the rating as in variant 1.
                            val _tmpRating = entity.rating
                            if (_tmpRating == null) {
                                statement.bindNull(19)
                            } else {
                                statement.bindLong(19, _tmpRating.toLong())
                            }
                            statement.bindText(20, converters.syncStateToString(entity.syncState))
                            // Placeholder 21 selects the row to update; an id that matches no row
                            // updates nothing and raises no error here.
                            val _tmp_1 = converters.__converters.fromUuid(entity.id)
                            if (_tmp_1 == null) {
                                statement.bindNull(21)
                            } else {
                                statement.bindText(21, _tmp_1)
                            }
                        }
                    }
    }
}
