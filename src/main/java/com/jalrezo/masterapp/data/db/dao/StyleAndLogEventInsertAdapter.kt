/*
 * Turns a LogEntry or a Style into the parameters of one INSERT, and the constructor's variant
 * fixes both the SQL text and how an entity is bound. createQuery and bind branch on the same
 * immutable field, so the placeholders bind fills always match the query: 4 for log events and 35
 * for styles. The entity is typed Any?, so each branch casts it first. An object of the wrong type
 * for the variant, or a null, makes the cast throw before anything is bound. Nullable fields are
 * checked one by one and bound as SQL NULL when absent.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.Style
import app.brewing.project.LogEntry

/**
 * Insert adapter shared by several tables: variant 0 inserts log events (ignoring conflicts),
 * variant 1 inserts styles ignoring conflicts, any other variant inserts styles plainly.
 */
class StyleAndLogEventInsertAdapter(val variant: Int) : EntityInsertAdapter<Any?>() {
    /**
     * The order of the column list is the order bind must follow: the Nth column named takes index
     * N.
     */
    override fun createQuery(): String = when (variant) {
        // OR IGNORE makes SQLite skip a row that would break a UNIQUE or primary-key constraint
        // instead of failing the whole statement.
        0 -> "INSERT OR IGNORE INTO `logEvent` (`id`,`text`,`date`,`formattedDate`) VALUES (?,?,?,?)"
        // Differs from the plain INSERT below only in OR IGNORE: a conflicting style row is
        // skipped here, while the plain form fails. Backquotes are needed at least for `group`, an
        // SQL keyword.
        1 -> "INSERT OR IGNORE INTO `style` (`name`,`category`,`group`,`styleIcon`,`lastUsedAt`,`minOriginalGravitySG`,`maxOriginalGravitySG`,`minFinalGravitySG`,`maxFinalGravitySG`,`minBitternessIBU`,`maxBitternessIBU`,`minColorSRM`,`maxColorSRM`,`minABV`,`maxABV`,`minHarvestBrix`,`maxHarvestBrix`,`minSugarInHoney`,`maxSugarInHoney`,`minPotentialAlcohol`,`maxPotentialAlcohol`,`minTotalAcid`,`maxTotalAcid`,`minPHValue`,`maxPHValue`,`minAlreNo`,`maxAlreNo`,`colorImpression`,`clarityImpression`,`perceivedMaltAromaAndFlavor`,`perceivedHopAromaAndFlavor`,`perceivedBitterness`,`fermentation`,`body`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `style` (`name`,`category`,`group`,`styleIcon`,`lastUsedAt`,`minOriginalGravitySG`,`maxOriginalGravitySG`,`minFinalGravitySG`,`maxFinalGravitySG`,`minBitternessIBU`,`maxBitternessIBU`,`minColorSRM`,`maxColorSRM`,`minABV`,`maxABV`,`minHarvestBrix`,`maxHarvestBrix`,`minSugarInHoney`,`maxSugarInHoney`,`minPotentialAlcohol`,`maxPotentialAlcohol`,`minTotalAcid`,`maxTotalAcid`,`minPHValue`,`maxPHValue`,`minAlreNo`,`maxAlreNo`,`colorImpression`,`clarityImpression`,`perceivedMaltAromaAndFlavor`,`perceivedHopAromaAndFlavor`,`perceivedBitterness`,`fermentation`,`body`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Binding NULL explicitly, instead of skipping an index, gives every placeholder a value on
     * each call, whatever was bound for an earlier entity.
     */
    override fun bind(statement: SQLiteStatement, entity: Any?) {
        when (variant) {
            0 -> {
                // Only the variant decides the type, and nothing checks the entity before this
                // cast.
                val item = entity as LogEntry
                // logId is converted with toLong when present. For example, a logId of 42 binds 42
                // at index 1, and an absent one binds NULL.
                item.logId.let { if (it == null) statement.bindNull(1) else statement.bindLong(1, it.toLong()) }
                statement.bindText(2, item.text)
                // text and date are bound without null checks, so both must be non-null.
                // formattedDate on the next step is the only optional field.
                statement.bindLong(3, item.date)
                // let reads the property once into it, so the null check and the bind see the same
                // value, and it smart-casts to String even where the property itself could not.
                item.formattedDate.let { if (it == null) statement.bindNull(4) else statement.bindText(4, it) }
            }
            // The binding is identical to the plain-insert branch below, and only the SQL differs.
            // A change to one branch must be copied to the other.
            1 -> {
                // Shadows the parameter, so the rest of the branch uses the cast Style under the
                // same name.
                val entity = entity as Style
                // name, category, group and styleIcon go to indices 1 to 4 with no null check, so
                // they must be non-null.
                statement.bindText(1, entity.name)
                statement.bindText(2, entity.category)
                statement.bindText(3, entity.group)
                statement.bindText(4, entity.styleIcon)
                // lastUsedAt is already a Long and needs no conversion. A null value becomes NULL
                // in column 5.
                entity.lastUsedAt.let { if (it == null) statement.bindNull(5) else statement.bindLong(5, it) }
                // The gravity bounds at indices 6 to 9 use bindDouble. For example, a
                // minOriginalGravitySG of 1.048 binds 1.048 at index 6.
                entity.minOriginalGravitySG.let { if (it == null) statement.bindNull(6) else statement.bindDouble(6, it) }
                entity.maxOriginalGravitySG.let { if (it == null) statement.bindNull(7) else statement.bindDouble(7, it) }
                entity.minFinalGravitySG.let { if (it == null) statement.bindNull(8) else statement.bindDouble(8, it) }
                entity.maxFinalGravitySG.let { if (it == null) statement.bindNull(9) else statement.bindDouble(9, it) }
                // The IBU and SRM bounds at indices 10 to 13 go through toLong. For example, a
                // minBitternessIBU of 20 binds 20 at index 10.
                entity.minBitternessIBU.let { if (it == null) statement.bindNull(10) else statement.bindLong(10, it.toLong()) }
                entity.maxBitternessIBU.let { if (it == null) statement.bindNull(11) else statement.bindLong(11, it.toLong()) }
                entity.minColorSRM.let { if (it == null) statement.bindNull(12) else statement.bindLong(12, it.toLong()) }
                entity.maxColorSRM.let { if (it == null) statement.bindNull(13) else statement.bindLong(13, it.toLong()) }
                // From here up to index 27, each range bound is bound with bindDouble.
                entity.minABV.let { if (it == null) statement.bindNull(14) else statement.bindDouble(14, it) }
                entity.maxABV.let { if (it == null) statement.bindNull(15) else statement.bindDouble(15, it) }
                entity.minHarvestBrix.let { if (it == null) statement.bindNull(16) else statement.bindDouble(16, it) }
                entity.maxHarvestBrix.let { if (it == null) statement.bindNull(17) else statement.bindDouble(17, it) }
                entity.minSugarInHoney.let { if (it == null) statement.bindNull(18) else statement.bindDouble(18, it) }
                entity.maxSugarInHoney.let { if (it == null) statement.bindNull(19) else statement.bindDouble(19, it) }
                entity.minPotentialAlcohol.let { if (it == null) statement.bindNull(20) else statement.bindDouble(20, it) }
                entity.maxPotentialAlcohol.let { if (it == null) statement.bindNull(21) else statement.bindDouble(21, it) }
                entity.minTotalAcid.let { if (it == null) statement.bindNull(22) else statement.bindDouble(22, it) }
                entity.maxTotalAcid.let { if (it == null) statement.bindNull(23) else statement.bindDouble(23, it) }
                entity.minPHValue.let { if (it == null) statement.bindNull(24) else statement.bindDouble(24, it) }
                entity.maxPHValue.let { if (it == null) statement.bindNull(25) else statement.bindDouble(25, it) }
                entity.minAlreNo.let { if (it == null) statement.bindNull(26) else statement.bindDouble(26, it) }
                entity.maxAlreNo.let { if (it == null) statement.bindNull(27) else statement.bindDouble(27, it) }
                // Indices 28 to 35 are nullable texts.
                entity.colorImpression.let { if (it == null) statement.bindNull(28) else statement.bindText(28, it) }
                entity.clarityImpression.let { if (it == null) statement.bindNull(29) else statement.bindText(29, it) }
                entity.perceivedMaltAromaAndFlavor.let { if (it == null) statement.bindNull(30) else statement.bindText(30, it) }
                entity.perceivedHopAromaAndFlavor.let { if (it == null) statement.bindNull(31) else statement.bindText(31, it) }
                entity.perceivedBitterness.let { if (it == null) statement.bindNull(32) else statement.bindText(32, it) }
                entity.fermentation.let { if (it == null) statement.bindNull(33) else statement.bindText(33, it) }
                entity.body.let { if (it == null) statement.bindNull(34) else statement.bindText(34, it) }
                // notes takes index 35, the last placeholder. Adding a column means extending both
                // style column lists and both branches here.
                entity.notes.let { if (it == null) statement.bindNull(35) else statement.bindText(35, it) }
            }
            else -> {
                // As in variant 1, the parameter is shadowed by its Style cast, and a LogEntry
                // here makes the cast throw.
                val entity = entity as Style
                statement.bindText(1, entity.name)
                statement.bindText(2, entity.category)
                statement.bindText(3, entity.group)
                statement.bindText(4, entity.styleIcon)
                // The indices from here on must stay the same as in variant 1, because both style
                // SQL texts list their columns in the same order.
                entity.lastUsedAt.let { if (it == null) statement.bindNull(5) else statement.bindLong(5, it) }
                entity.minOriginalGravitySG.let { if (it == null) statement.bindNull(6) else statement.bindDouble(6, it) }
                entity.maxOriginalGravitySG.let { if (it == null) statement.bindNull(7) else statement.bindDouble(7, it) }
                entity.minFinalGravitySG.let { if (it == null) statement.bindNull(8) else statement.bindDouble(8, it) }
                entity.maxFinalGravitySG.let { if (it == null) statement.bindNull(9) else statement.bindDouble(9, it) }
                entity.minBitternessIBU.let { if (it == null) statement.bindNull(10) else statement.bindLong(10, it.toLong()) }
                entity.maxBitternessIBU.let { if (it == null) statement.bindNull(11) else statement.bindLong(11, it.toLong()) }
                entity.minColorSRM.let { if (it == null) statement.bindNull(12) else statement.bindLong(12, it.toLong()) }
                entity.maxColorSRM.let { if (it == null) statement.bindNull(13) else statement.bindLong(13, it.toLong()) }
                entity.minABV.let { if (it == null) statement.bindNull(14) else statement.bindDouble(14, it) }
                entity.maxABV.let { if (it == null) statement.bindNull(15) else statement.bindDouble(15, it) }
                entity.minHarvestBrix.let { if (it == null) statement.bindNull(16) else statement.bindDouble(16, it) }
                entity.maxHarvestBrix.let { if (it == null) statement.bindNull(17) else statement.bindDouble(17, it) }
                entity.minSugarInHoney.let { if (it == null) statement.bindNull(18) else statement.bindDouble(18, it) }
                entity.maxSugarInHoney.let { if (it == null) statement.bindNull(19) else statement.bindDouble(19, it) }
                entity.minPotentialAlcohol.let { if (it == null) statement.bindNull(20) else statement.bindDouble(20, it) }
                entity.maxPotentialAlcohol.let { if (it == null) statement.bindNull(21) else statement.bindDouble(21, it) }
                entity.minTotalAcid.let { if (it == null) statement.bindNull(22) else statement.bindDouble(22, it) }
                entity.maxTotalAcid.let { if (it == null) statement.bindNull(23) else statement.bindDouble(23, it) }
                entity.minPHValue.let { if (it == null) statement.bindNull(24) else statement.bindDouble(24, it) }
                entity.maxPHValue.let { if (it == null) statement.bindNull(25) else statement.bindDouble(25, it) }
                entity.minAlreNo.let { if (it == null) statement.bindNull(26) else statement.bindDouble(26, it) }
                entity.maxAlreNo.let { if (it == null) statement.bindNull(27) else statement.bindDouble(27, it) }
                // Only a Kotlin null becomes SQL NULL here, and any other string is bound
                // unchanged.
                entity.colorImpression.let { if (it == null) statement.bindNull(28) else statement.bindText(28, it) }
                entity.clarityImpression.let { if (it == null) statement.bindNull(29) else statement.bindText(29, it) }
                entity.perceivedMaltAromaAndFlavor.let { if (it == null) statement.bindNull(30) else statement.bindText(30, it) }
                entity.perceivedHopAromaAndFlavor.let { if (it == null) statement.bindNull(31) else statement.bindText(31, it) }
                entity.perceivedBitterness.let { if (it == null) statement.bindNull(32) else statement.bindText(32, it) }
                entity.fermentation.let { if (it == null) statement.bindNull(33) else statement.bindText(33, it) }
                entity.body.let { if (it == null) statement.bindNull(34) else statement.bindText(34, it) }
                // notes ends the list at index 35, which matches the 35 placeholders of the plain
                // INSERT in createQuery.
                entity.notes.let { if (it == null) statement.bindNull(35) else statement.bindText(35, it) }
            }
        }
    }
}
