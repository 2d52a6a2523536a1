/*
 * Turns an InstrumentEntity into one new row of the `instruments` table for Room's insert path.
 * createQuery supplies the SQL for the chosen variant, and bind fills its eleven placeholders from
 * the entity. Type, metadata and aggregate are turned into text through InstrumentDaoImpl, and the
 * two nullable fields become SQL NULL when absent. Both variants bind the same values in the same
 * order, so only the conflict behaviour differs.
 */
package com.jalrezo.masterapp.data.db.dao

import app.brewing.project.InstrumentEntity
import androidx.sqlite.SQLiteStatement

// Variant 0 ignores conflicting rows, any other variant uses a plain INSERT.
class InstrumentInsertionAdapter(
    val converters: InstrumentDaoImpl,
    val variant: Int,
) : androidx.room.EntityInsertAdapter<InstrumentEntity>() {

    /**
     * The column list and the ? markers are positional, with index 1 as `id` through index 11 as
     * `updatedAt`, so any column change here needs the same change in both bind branches.
     */
    override fun createQuery(): String = when (variant) {
        // With OR IGNORE, a row that breaks a table constraint is skipped without an error,
        // whereas the plain INSERT fails the statement.
        0 -> "INSERT OR IGNORE INTO `instruments` (" +
            "`id`,`name`,`type`,`metadata`,`deactivatedAt`," +
            "`ingestionEndpoint`,`measurementUnit`," +
            "`latestMeasurementReceivedAt`,`aggregate`," +
            "`createdAt`,`updatedAt`" +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        else -> "INSERT INTO `instruments` (" +
            "`id`,`name`,`type`,`metadata`,`deactivatedAt`," +
            "`ingestionEndpoint`,`measurementUnit`," +
            "`latestMeasurementReceivedAt`,`aggregate`," +
            "`createdAt`,`updatedAt`" +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    }

    override fun bind(statement: SQLiteStatement, entity: InstrumentEntity) {
        when (variant) {
            0 -> {
                val e = entity
                statement.bindText(1, e.id)
                statement.bindText(2, e.name)
                // The type uses a helper called on the class, while metadata goes through the
                // `converters` instance passed to the constructor.
                statement.bindText(3, InstrumentDaoImpl.instrumentTypeToString(e.type))
                statement.bindText(4, converters.typeConverters.metadataToString(e.metadata))
                // The local copy lets Kotlin smart-cast to Long. For example, deactivatedAt = null
                // puts NULL in position 5, and measurementUnit = "kg" puts 'kg' in position 7.
                val deactivatedAt = e.deactivatedAt
                    if (deactivatedAt != null) {
                    statement.bindLong(5, deactivatedAt)
                } else {
                    statement.bindNull(5)
                }
                statement.bindText(6, e.ingestionEndpoint)
                val measurementUnit = e.measurementUnit
                    if (measurementUnit != null) {
                    statement.bindText(7, measurementUnit)
                } else {
                    statement.bindNull(7)
                }
                // These three timestamps are bound as integers with no null branch.
                statement.bindLong(8, e.latestMeasurementReceivedAt)
                statement.bindText(9, InstrumentDaoImpl.intervalToString(e.aggregate))
                statement.bindLong(10, e.createdAt)
                statement.bindLong(11, e.updatedAt)
            }

            else -> {
                // These are the same bindings as variant 0, because only the SQL text from
                // createQuery differs.
                val e = entity
                statement.bindText(1, e.id)
                statement.bindText(2, e.name)
                statement.bindText(3, InstrumentDaoImpl.instrumentTypeToString(e.type))
                statement.bindText(4, converters.typeConverters.metadataToString(e.metadata))
                val deactivatedAt = e.deactivatedAt
                    if (deactivatedAt != null) {
                    statement.bindLong(5, deactivatedAt)
                } else {
                    statement.bindNull(5)
                }
                statement.bindText(6, e.ingestionEndpoint)
                val measurementUnit = e.measurementUnit
                    if (measurementUnit != null) {
                    statement.bindText(7, measurementUnit)
                } else {
                    statement.bindNull(7)
                }
                statement.bindLong(8, e.latestMeasurementReceivedAt)
                statement.bindText(9, InstrumentDaoImpl.intervalToString(e.aggregate))
                statement.bindLong(10, e.createdAt)
                statement.bindLong(11, e.updatedAt)
            }
        }
    }
}
