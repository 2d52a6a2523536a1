/*
 * Turns a Project into the 20 positional parameters of the insert statement returned by
 * createQuery. Room's EntityInsertAdapter asks createQuery for the SQL text and then calls bind
 * once per entity. Parameter index N must line up with the Nth column in that SQL's column list.
 * Nullable properties become SQL NULL. UUIDs become text through UuidConverter, and composite or
 * enum-like values become text through converter methods on the shared ProjectEntityDaoImpl.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.brewing.project.Project
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import projects.UuidConverter

/** Inserts projects; [arg] 0 uses INSERT OR IGNORE, any other value a plain INSERT. */
class ProjectInsertionAdapter(
    private val adapter: ProjectEntityDaoImpl,
    private val arg: Int
) : EntityInsertAdapter<Project>() {
    override fun bind(statement: SQLiteStatement, entity: Project) {
        // A null result from fromUuid is sent to bindNull, because bindText takes a non-null
        // String. The same pattern is used for each UUID column (4, 5 and 13).
        val _tmp: String? = UuidConverter.fromUuid(entity.id)
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        // The name is bound with no null branch, so projectName is non-null. It fills the column
        // called `name`, not projectName.
        statement.bindText(2, entity.projectName)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpNotes)
        }
        val _tmp_: String? = UuidConverter.fromUuid(entity.originalGravityDataId)
        if (_tmp_ == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_)
        }
        val _tmp_2: String? = UuidConverter.fromUuid(entity.finalGravityDataId)
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_2)
        }
        val _tmpZalraNexFactor: Double? = entity.zalraNexFactor
        if (_tmpZalraNexFactor == null) {
            statement.bindNull(6)
        } else {
            statement.bindDouble(6, _tmpZalraNexFactor)
        }
        // Written by zalvezaCorrectionToString and read back by
        // parseZalvezaCorrection, so the two must produce and accept the same text format.
        val _tmpZalvezaCorrection: ZalvezaCorrection? = entity.zalvezaCorrection
        if (_tmpZalvezaCorrection == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(
                7,
                adapter.zalvezaCorrectionToString(_tmpZalvezaCorrection)
            )
        }
        // The enum constant's name is stored as text. ProjectListQuery reads it back with
        // parseProjectState, so renaming a constant changes what is stored and what that parser
        // must accept.
        statement.bindText(8, entity.projectState.name)
        val _tmpStyleIconName: String? = entity.styleIconName
        if (_tmpStyleIconName == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpStyleIconName)
        }
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpBarcode)
        }
        val _tmpRecordingsLastSyncedAt: Long? = entity.recordingsLastSyncedAt
        if (_tmpRecordingsLastSyncedAt == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpRecordingsLastSyncedAt)
        }
        val _tmpAbvRecordingsLastSyncedAt: Long? = entity.abvRecordingsLastSyncedAt
        if (_tmpAbvRecordingsLastSyncedAt == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpAbvRecordingsLastSyncedAt)
        }
        val _tmp_3: String? = UuidConverter.fromUuid(entity.recipeId)
        if (_tmp_3 == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmp_3)
        }
        val _tmpApplicationType: ApplicationType? = entity.applicationType
        if (_tmpApplicationType == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(
                14,
                adapter.applicationTypeToString(_tmpApplicationType)
            )
        }
        // createdAt is bound unconditionally, unlike updatedAt, deletedAt and archivedAt, so every
        // inserted row has a creation time.
        statement.bindLong(15, entity.createdAt)
        val _tmpUpdatedAt: Long? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, _tmpDeletedAt)
        }
        val _tmpArchivedAt: Long? = entity.archivedAt
        if (_tmpArchivedAt == null) {
            statement.bindNull(18)
        } else {
            statement.bindLong(18, _tmpArchivedAt)
        }
        val _tmpRating: Int? = entity.rating
        if (_tmpRating == null) {
            statement.bindNull(19)
        } else {
            // The Int is widened to Long because SQLiteStatement binds integers only as Long. The
            // reading side narrows it back with toInt.
            statement.bindLong(19, _tmpRating.toLong())
        }
        // syncState is non-null and is converted by the DAO's syncStateToString. ProjectListQuery
        // decodes it with parseSyncState, so the two must agree on the text.
        statement.bindText(20, adapter.syncStateToString(entity.syncState))
    }

    /**
     * Both statements name the same 20 columns and have 20 placeholders, matching bind's indexes 1
     * to 20. They differ only in conflict handling. With OR IGNORE, a row that breaks a
     * constraint, such as a duplicate `id`, is skipped without an error. The plain INSERT raises
     * an error in that case.
     */
    override fun createQuery(): String {
        val _tmp: String
        when (this.arg) {
            0 -> _tmp =
                "INSERT OR IGNORE INTO `project` (`id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`zalraNexFactor`,`zalvezaCorrection`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`recipeId`,`applicationType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> _tmp =
                "INSERT INTO `project` (`id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`zalraNexFactor`,`zalvezaCorrection`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`recipeId`,`applicationType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        return _tmp
    }
}
