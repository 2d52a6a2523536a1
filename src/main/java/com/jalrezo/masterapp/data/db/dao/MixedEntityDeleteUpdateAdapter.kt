/*
 * Builds and binds Room delete and update statements for six different tables from one adapter
 * class. The constructor's kind picks both the SQL text and the branch of bind that fills it. Room
 * takes the statement from createQuery and then calls bind for each entity, so for any kind the
 * placeholders in the query and the indexes used in bind must agree in number and order. Kinds 0
 * to 5 are single-key deletes on device, feeds, instrumentAssociations, instruments, calibrations
 * and style. Kind 6 and every other value update a whole style row keyed by its name. Entities
 * arrive as Any and are cast inside bind, so the caller must pass the type that matches kind.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.data.model.local.Style
import app.brewing.project.Device
import app.brewing.project.InstrumentAssociation
import app.brewing.project.InstrumentEntity
import app.brewing.project.LocalSmartBaceCalibration
import androidx.sqlite.SQLiteStatement

// One adapter for several entities; kind selects the table and statement.
class MixedEntityDeleteUpdateAdapter(
    val kind: Int,
) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Returns fixed SQL chosen only by kind, which is a val, so one adapter instance always
     * produces the same statement text for every bind call. Each ? is filled by position in bind,
     * counting from index 1 as SQLite does.
     */
    override fun createQuery(): String =
        when (kind) {
            // Devices are keyed by their address text rather than a numeric id, so the kind 0
            // branch of bind reads address.
            0 -> "DELETE FROM `device` WHERE `address` = ?"
            1 -> "DELETE FROM `feeds` WHERE `id` = ?"
            2 -> "DELETE FROM `instrumentAssociations` WHERE `id` = ?"
            3 -> "DELETE FROM `instruments` WHERE `id` = ?"
            // Calibrations are matched on createdAt alone, so every row whose createdAt equals the
            // bound value is removed by one execution.
            4 -> "DELETE FROM `calibrations` WHERE `createdAt` = ?"
            // Kind 5 deletes a style by name, the same column that the two style update forms use
            // as their WHERE key.
            5 -> "DELETE FROM `style` WHERE `name` = ?"
            // UPDATE OR ABORT overrides any conflict clause declared on the table, so a constraint
            // violation aborts this statement and undoes its changes. The else branch's plain
            // UPDATE instead uses whatever the table declares, which is ABORT when nothing is
            // declared. Both forms have 36 placeholders: 35 SET columns followed by the WHERE
            // name.
            6 -> "UPDATE OR ABORT `style` SET `name` = ?,`category` = ?,`group` = ?,`styleIcon` = ?,`lastUsedAt` = ?,`minOriginalGravitySG` = ?,`maxOriginalGravitySG` = ?,`minFinalGravitySG` = ?,`maxFinalGravitySG` = ?,`minBitternessIBU` = ?,`maxBitternessIBU` = ?,`minColorSRM` = ?,`maxColorSRM` = ?,`minABV` = ?,`maxABV` = ?,`minHarvestBrix` = ?,`maxHarvestBrix` = ?,`minSugarInHoney` = ?,`maxSugarInHoney` = ?,`minPotentialAlcohol` = ?,`maxPotentialAlcohol` = ?,`minTotalAcid` = ?,`maxTotalAcid` = ?,`minPHValue` = ?,`maxPHValue` = ?,`minAlreNo` = ?,`maxAlreNo` = ?,`colorImpression` = ?,`clarityImpression` = ?,`perceivedMaltAromaAndFlavor` = ?,`perceivedHopAromaAndFlavor` = ?,`perceivedBitterness` = ?,`fermentation` = ?,`body` = ?,`notes` = ? WHERE `name` = ?"
            else -> "UPDATE `style` SET `name` = ?,`category` = ?,`group` = ?,`styleIcon` = ?,`lastUsedAt` = ?,`minOriginalGravitySG` = ?,`maxOriginalGravitySG` = ?,`minFinalGravitySG` = ?,`maxFinalGravitySG` = ?,`minBitternessIBU` = ?,`maxBitternessIBU` = ?,`minColorSRM` = ?,`maxColorSRM` = ?,`minABV` = ?,`maxABV` = ?,`minHarvestBrix` = ?,`maxHarvestBrix` = ?,`minSugarInHoney` = ?,`maxSugarInHoney` = ?,`minPotentialAlcohol` = ?,`maxPotentialAlcohol` = ?,`minTotalAcid` = ?,`maxTotalAcid` = ?,`minPHValue` = ?,`maxPHValue` = ?,`minAlreNo` = ?,`maxAlreNo` = ?,`colorImpression` = ?,`clarityImpression` = ?,`perceivedMaltAromaAndFlavor` = ?,`perceivedHopAromaAndFlavor` = ?,`perceivedBitterness` = ?,`fermentation` = ?,`body` = ?,`notes` = ? WHERE `name` = ?"
        }

    /**
     * Fills the placeholders of createQuery's statement for one entity, and Room executes it after
     * this returns. The branch is picked by the same kind as createQuery. A kind and entity type
     * that do not match fail with a ClassCastException at the as cast, before anything is bound.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        // Each branch binds exactly the placeholders its kind's query declares: one for kinds 0 to
        // 5 and thirty-six for the two style updates.
        when (kind) {
            0 -> {
                val tmpEntity = entity as Device
                // Address goes straight to bindText with no null branch, so it is non-null text on
                // Device.
                statement.bindText(1, tmpEntity.address)
            }

            1 -> {
                // Feed ids are text and are bound with bindText, unlike the numeric
                // instrumentAssociation id in kind 2.
                val tmpEntity_1 = entity as Feed
                statement.bindText(1, tmpEntity_1.id)
            }

            2 -> {
                val tmpEntity_2 = entity as InstrumentAssociation
                val tmpId_2 = tmpEntity_2.id
                // A null association id is bound as SQL NULL. Because `id = NULL` is never true in
                // SQL, such an entity matches no row and nothing is deleted.
                if (tmpId_2 == null) {
                    statement.bindNull(1)
                } else {
                    // The id is widened to Long because bindLong is the integer binder; for
                    // example, id 42 binds as 42L.
                    statement.bindLong(1, tmpId_2.toLong())
                }
            }

            3 -> {
                val tmpEntity_3 = entity as InstrumentEntity
                // Instrument ids are text and non-null here, so no NULL branch is needed, unlike
                // kind 2.
                statement.bindText(1, tmpEntity_3.id)
            }

            4 -> {
                val tmpEntity_4 = entity as LocalSmartBaceCalibration
                // createdAt is bound directly with bindLong with no null branch, so it is a
                // non-null Long.
                statement.bindLong(1, tmpEntity_4.createdAt)
            }

            5 -> {
                val tmpEntity_5 = entity as Style
                // Only the name is needed to pick the style row to delete. All other Style fields
                // are ignored for kind 5.
                statement.bindText(1, tmpEntity_5.name)
            }

            // Binds the 36 parameters of the UPDATE OR ABORT in query order: 1 to 35 are the new
            // column values and 36 is the WHERE key.
            6 -> {
                val tmpEntity_6 = entity as Style
                // Name is bound at 1 and again at 36 from the same field, so the update rewrites
                // name to the value it matched on. For example, a Style named Pale finds the row
                // whose name is Pale and sets name to Pale again, so a rename cannot be made
                // through this statement.
                statement.bindText(1, tmpEntity_6.name)
                // Category, group and styleIcon go straight to bindText without null branches, so
                // they are non-null strings on Style.
                statement.bindText(2, tmpEntity_6.category)
                statement.bindText(3, tmpEntity_6.group)
                statement.bindText(4, tmpEntity_6.styleIcon)
                // From here each nullable field follows the same pattern: null becomes SQL NULL,
                // and otherwise the value is bound at its fixed index. That index must stay in
                // step with the column order in createQuery.
                val tmpLastUsedAt = tmpEntity_6.lastUsedAt
                if (tmpLastUsedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(
                        5,
                        tmpLastUsedAt,
                    )
                }
                // Gravity bounds use bindDouble at indexes 6 to 9; for example, a
                // minOriginalGravitySG of 1.040 binds as the REAL 1.040 at index 6.
                val tmpMinOriginalGravitySG = tmpEntity_6.minOriginalGravitySG
                if (tmpMinOriginalGravitySG == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(
                        6,
                        tmpMinOriginalGravitySG,
                    )
                }
                val tmpMaxOriginalGravitySG = tmpEntity_6.maxOriginalGravitySG
                if (tmpMaxOriginalGravitySG == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(
                        7,
                        tmpMaxOriginalGravitySG,
                    )
                }
                // Final gravity fills indexes 8 and 9, directly after the two original gravity
                // bounds, matching the column list.
                val tmpMinFinalGravitySG = tmpEntity_6.minFinalGravitySG
                if (tmpMinFinalGravitySG == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(8, tmpMinFinalGravitySG)
                }
                val tmpMaxFinalGravitySG = tmpEntity_6.maxFinalGravitySG
                if (tmpMaxFinalGravitySG == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindDouble(9, tmpMaxFinalGravitySG)
                }
                // The bitterness and color bounds at indexes 10 to 13 are integer fields widened
                // with toLong for bindLong; for example, 35 binds as 35L. This sets them apart
                // from the double ranges around them.
                val tmpMinBitternessIBU = tmpEntity_6.minBitternessIBU
                if (tmpMinBitternessIBU == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(
                        10,
                        tmpMinBitternessIBU.toLong(),
                    )
                }
                val tmpMaxBitternessIBU = tmpEntity_6.maxBitternessIBU
                if (tmpMaxBitternessIBU == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(
                        11,
                        tmpMaxBitternessIBU.toLong(),
                    )
                }
                val tmpMinColorSRM = tmpEntity_6.minColorSRM
                if (tmpMinColorSRM == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, tmpMinColorSRM.toLong())
                }
                val tmpMaxColorSRM = tmpEntity_6.maxColorSRM
                if (tmpMaxColorSRM == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, tmpMaxColorSRM.toLong())
                }
                // ABV through maxAlreNo, indexes 14 to 27, are all bound as doubles in min, max
                // pairs.
                val tmpMinABV = tmpEntity_6.minABV
                if (tmpMinABV == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindDouble(
                        14,
                        tmpMinABV,
                    )
                }
                val tmpMaxABV = tmpEntity_6.maxABV
                if (tmpMaxABV == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindDouble(
                        15,
                        tmpMaxABV,
                    )
                }
                // Brix fills indexes 16 and 17, followed by the sugar-in-honey pair at 18 and 19.
                val tmpMinHarvestBrix = tmpEntity_6.minHarvestBrix
                if (tmpMinHarvestBrix == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindDouble(
                        16,
                        tmpMinHarvestBrix,
                    )
                }
                val tmpMaxHarvestBrix = tmpEntity_6.maxHarvestBrix
                if (tmpMaxHarvestBrix == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindDouble(
                        17,
                        tmpMaxHarvestBrix,
                    )
                }
                val tmpMinSugarInHoney = tmpEntity_6.minSugarInHoney
                if (tmpMinSugarInHoney == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindDouble(
                        18,
                        tmpMinSugarInHoney,
                    )
                }
                val tmpMaxSugarInHoney = tmpEntity_6.maxSugarInHoney
                if (tmpMaxSugarInHoney == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindDouble(
                        19,
                        tmpMaxSugarInHoney,
                    )
                }
                // The potential alcohol pair takes indexes 20 and 21, then total acid takes 22 and
                // 23.
                val tmpMinPotentialAlcohol = tmpEntity_6.minPotentialAlcohol
                if (tmpMinPotentialAlcohol == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindDouble(20, tmpMinPotentialAlcohol)
                }
                val tmpMaxPotentialAlcohol = tmpEntity_6.maxPotentialAlcohol
                if (tmpMaxPotentialAlcohol == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindDouble(21, tmpMaxPotentialAlcohol)
                }
                val tmpMinTotalAcid = tmpEntity_6.minTotalAcid
                if (tmpMinTotalAcid == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindDouble(
                        22,
                        tmpMinTotalAcid,
                    )
                }
                val tmpMaxTotalAcid = tmpEntity_6.maxTotalAcid
                if (tmpMaxTotalAcid == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindDouble(
                        23,
                        tmpMaxTotalAcid,
                    )
                }
                // The pH bounds take indexes 24 and 25, then the alre pair takes 26 and 27.
                val tmpMinPHValue = tmpEntity_6.minPHValue
                if (tmpMinPHValue == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindDouble(
                        24,
                        tmpMinPHValue,
                    )
                }
                val tmpMaxPHValue = tmpEntity_6.maxPHValue
                if (tmpMaxPHValue == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindDouble(
                        25,
                        tmpMaxPHValue,
                    )
                }
                val tmpMinAlreNo = tmpEntity_6.minAlreNo
                if (tmpMinAlreNo == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindDouble(
                        26,
                        tmpMinAlreNo,
                    )
                }
                val tmpMaxAlreNo = tmpEntity_6.maxAlreNo
                if (tmpMaxAlreNo == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindDouble(
                        27,
                        tmpMaxAlreNo,
                    )
                }
                // Indexes 28 to 35 are optional text columns, bound with bindText or as NULL.
                val tmpColorImpression = tmpEntity_6.colorImpression
                if (tmpColorImpression == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, tmpColorImpression)
                }
                val tmpClarityImpression = tmpEntity_6.clarityImpression
                if (tmpClarityImpression == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(
                        29,
                        tmpClarityImpression,
                    )
                }
                val tmpPerceivedMaltAromaAndFlavor = tmpEntity_6.perceivedMaltAromaAndFlavor
                if (tmpPerceivedMaltAromaAndFlavor == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(
                        30,
                        tmpPerceivedMaltAromaAndFlavor,
                    )
                }
                val tmpPerceivedHopAromaAndFlavor = tmpEntity_6.perceivedHopAromaAndFlavor
                if (tmpPerceivedHopAromaAndFlavor == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(
                        31,
                        tmpPerceivedHopAromaAndFlavor,
                    )
                }
                val tmpPerceivedBitterness = tmpEntity_6.perceivedBitterness
                if (tmpPerceivedBitterness == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(
                        32,
                        tmpPerceivedBitterness,
                    )
                }
                val tmpFermentation = tmpEntity_6.fermentation
                if (tmpFermentation == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(
                        33,
                        tmpFermentation,
                    )
                }
                val tmpBody = tmpEntity_6.body
                if (tmpBody == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, tmpBody)
                }
                // Notes is the last SET column, at index 35, immediately before the WHERE key.
                val tmpNotes = tmpEntity_6.notes
                if (tmpNotes == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, tmpNotes)
                }
                // The WHERE parameter comes last because its ? is last in the SQL. Binding the key
                // at another index would make the update match on a different column's value.
                statement.bindText(36, tmpEntity_6.name)
            }

            else -> {
                // Binds the same 36 parameters as kind 6, in the same order; only the SQL verb
                // differs. Any column change must therefore be made in both bind branches and in
                // both query strings.
                val tmpEntity_7 = entity as Style
                statement.bindText(1, tmpEntity_7.name)
                statement.bindText(2, tmpEntity_7.category)
                statement.bindText(3, tmpEntity_7.group)
                statement.bindText(4, tmpEntity_7.styleIcon)
                // Nullable values again map to bindNull at the same index that a present value
                // would use, so a null clears that column in the updated row.
                val tmpLastUsedAt_1 = tmpEntity_7.lastUsedAt
                if (tmpLastUsedAt_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(
                        5,
                        tmpLastUsedAt_1,
                    )
                }
                val tmpMinOriginalGravitySG_1 = tmpEntity_7.minOriginalGravitySG
                if (tmpMinOriginalGravitySG_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(
                        6,
                        tmpMinOriginalGravitySG_1,
                    )
                }
                val tmpMaxOriginalGravitySG_1 = tmpEntity_7.maxOriginalGravitySG
                if (tmpMaxOriginalGravitySG_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(
                        7,
                        tmpMaxOriginalGravitySG_1,
                    )
                }
                val tmpMinFinalGravitySG_1 = tmpEntity_7.minFinalGravitySG
                if (tmpMinFinalGravitySG_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(
                        8,
                        tmpMinFinalGravitySG_1,
                    )
                }
                val tmpMaxFinalGravitySG_1 = tmpEntity_7.maxFinalGravitySG
                if (tmpMaxFinalGravitySG_1 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindDouble(
                        9,
                        tmpMaxFinalGravitySG_1,
                    )
                }
                // As in kind 6, the bitterness and color bounds are widened with toLong while the
                // surrounding ranges use bindDouble.
                val tmpMinBitternessIBU_1 = tmpEntity_7.minBitternessIBU
                if (tmpMinBitternessIBU_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(
                        10,
                        tmpMinBitternessIBU_1.toLong(),
                    )
                }
                val tmpMaxBitternessIBU_1 = tmpEntity_7.maxBitternessIBU
                if (tmpMaxBitternessIBU_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(
                        11,
                        tmpMaxBitternessIBU_1.toLong(),
                    )
                }
                val tmpMinColorSRM_1 = tmpEntity_7.minColorSRM
                if (tmpMinColorSRM_1 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(
                        12,
                        tmpMinColorSRM_1.toLong(),
                    )
                }
                val tmpMaxColorSRM_1 = tmpEntity_7.maxColorSRM
                if (tmpMaxColorSRM_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(
                        13,
                        tmpMaxColorSRM_1.toLong(),
                    )
                }
                val tmpMinABV_1 = tmpEntity_7.minABV
                if (tmpMinABV_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindDouble(
                        14,
                        tmpMinABV_1,
                    )
                }
                val tmpMaxABV_1 = tmpEntity_7.maxABV
                if (tmpMaxABV_1 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindDouble(
                        15,
                        tmpMaxABV_1,
                    )
                }
                val tmpMinHarvestBrix_1 = tmpEntity_7.minHarvestBrix
                if (tmpMinHarvestBrix_1 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindDouble(
                        16,
                        tmpMinHarvestBrix_1,
                    )
                }
                val tmpMaxHarvestBrix_1 = tmpEntity_7.maxHarvestBrix
                if (tmpMaxHarvestBrix_1 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindDouble(
                        17,
                        tmpMaxHarvestBrix_1,
                    )
                }
                val tmpMinSugarInHoney_1 = tmpEntity_7.minSugarInHoney
                if (tmpMinSugarInHoney_1 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindDouble(
                        18,
                        tmpMinSugarInHoney_1,
                    )
                }
                val tmpMaxSugarInHoney_1 = tmpEntity_7.maxSugarInHoney
                if (tmpMaxSugarInHoney_1 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindDouble(
                        19,
                        tmpMaxSugarInHoney_1,
                    )
                }
                val tmpMinPotentialAlcohol_1 = tmpEntity_7.minPotentialAlcohol
                if (tmpMinPotentialAlcohol_1 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindDouble(
                        20,
                        tmpMinPotentialAlcohol_1,
                    )
                }
                val tmpMaxPotentialAlcohol_1 = tmpEntity_7.maxPotentialAlcohol
                if (tmpMaxPotentialAlcohol_1 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindDouble(
                        21,
                        tmpMaxPotentialAlcohol_1,
                    )
                }
                val tmpMinTotalAcid_1 = tmpEntity_7.minTotalAcid
                if (tmpMinTotalAcid_1 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindDouble(
                        22,
                        tmpMinTotalAcid_1,
                    )
                }
                val tmpMaxTotalAcid_1 = tmpEntity_7.maxTotalAcid
                if (tmpMaxTotalAcid_1 == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindDouble(
                        23,
                        tmpMaxTotalAcid_1,
                    )
                }
                val tmpMinPHValue_1 = tmpEntity_7.minPHValue
                if (tmpMinPHValue_1 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindDouble(
                        24,
                        tmpMinPHValue_1,
                    )
                }
                val tmpMaxPHValue_1 = tmpEntity_7.maxPHValue
                if (tmpMaxPHValue_1 == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindDouble(
                        25,
                        tmpMaxPHValue_1,
                    )
                }
                val tmpMinAlreNo_1 = tmpEntity_7.minAlreNo
                if (tmpMinAlreNo_1 == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindDouble(
                        26,
                        tmpMinAlreNo_1,
                    )
                }
                val tmpMaxAlreNo_1 = tmpEntity_7.maxAlreNo
                if (tmpMaxAlreNo_1 == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindDouble(
                        27,
                        tmpMaxAlreNo_1,
                    )
                }
                // The optional text descriptions occupy indexes 28 to 35, exactly as in the UPDATE
                // OR ABORT branch.
                val tmpColorImpression_1 = tmpEntity_7.colorImpression
                if (tmpColorImpression_1 == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(
                        28,
                        tmpColorImpression_1,
                    )
                }
                val tmpClarityImpression_1 = tmpEntity_7.clarityImpression
                if (tmpClarityImpression_1 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(
                        29,
                        tmpClarityImpression_1,
                    )
                }
                val tmpPerceivedMaltAromaAndFlavor_1 = tmpEntity_7.perceivedMaltAromaAndFlavor
                if (tmpPerceivedMaltAromaAndFlavor_1 == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(
                        30,
                        tmpPerceivedMaltAromaAndFlavor_1,
                    )
                }
                val tmpPerceivedHopAromaAndFlavor_1 = tmpEntity_7.perceivedHopAromaAndFlavor
                if (tmpPerceivedHopAromaAndFlavor_1 == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(
                        31,
                        tmpPerceivedHopAromaAndFlavor_1,
                    )
                }
                val tmpPerceivedBitterness_1 = tmpEntity_7.perceivedBitterness
                if (tmpPerceivedBitterness_1 == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(
                        32,
                        tmpPerceivedBitterness_1,
                    )
                }
                val tmpFermentation_1 = tmpEntity_7.fermentation
                if (tmpFermentation_1 == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(
                        33,
                        tmpFermentation_1,
                    )
                }
                val tmpBody_1 = tmpEntity_7.body
                if (tmpBody_1 == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, tmpBody_1)
                }
                val tmpNotes_1 = tmpEntity_7.notes
                if (tmpNotes_1 == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, tmpNotes_1)
                }
                // Index 36 again binds the name as the row key for the plain UPDATE, so this
                // branch also cannot rename a style.
                statement.bindText(36, tmpEntity_7.name)
            }
        }
    }
}
