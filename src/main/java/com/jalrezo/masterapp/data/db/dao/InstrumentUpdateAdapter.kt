/*
 * Writes an InstrumentEntity over its existing row in `instruments` for Room's update path.
 * createQuery picks the UPDATE text by variant, and bind fills twelve placeholders. The first
 * eleven set every column from the entity, using the same conversions and null handling as the
 * insert adapter, and the twelfth selects the row by id. Both variants bind identically, and only
 * the conflict clause in the SQL differs.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import app.brewing.project.InstrumentEntity
import androidx.sqlite.SQLiteStatement

// Variant 0 aborts on conflicts, any other variant uses a plain UPDATE.
class InstrumentUpdateAdapter(
    val converters: InstrumentDaoImpl,
    val variant: Int,
) : androidx.room.EntityDeleteOrUpdateAdapter<InstrumentEntity>() {

    /**
     * SET markers are positions 1–11 and the WHERE marker is position 12, so a column change here
     * must be mirrored in both bind branches or values land in the wrong columns.
     */
    override fun createQuery(): String = when (variant) {
        // OR ABORT makes a constraint failure undo this statement's changes and raise an error,
        // while earlier statements in the same transaction stay in place.
        0 -> "UPDATE OR ABORT `instruments` SET " +
            "`id` = ?,`name` = ?,`type` = ?,`metadata` = ?,`deactivatedAt` = ?," +
            "`ingestionEndpoint` = ?,`measurementUnit` = ?," +
            "`latestMeasurementReceivedAt` = ?,`aggregate` = ?," +
            "`createdAt` = ?,`updatedAt` = ?" +
            " WHERE `id` = ?"

        else -> "UPDATE `instruments` SET " +
            "`id` = ?,`name` = ?,`type` = ?,`metadata` = ?,`deactivatedAt` = ?," +
            "`ingestionEndpoint` = ?,`measurementUnit` = ?," +
            "`latestMeasurementReceivedAt` = ?,`aggregate` = ?," +
            "`createdAt` = ?,`updatedAt` = ?" +
            " WHERE `id` = ?"

    }

    /**
     * `id` is written in SET and matched in WHERE with the same value, so the key stays unchanged.
     * An entity whose id matches no row updates nothing.
     */
    override fun bind(statement: SQLiteStatement, entity: InstrumentEntity) {
        when (variant) {
            0 -> {
                val e = entity
                statement.bindText(1, e.id)
                statement.bindText(2, e.name)
                statement.bindText(3, InstrumentDaoImpl.instrumentTypeToString(e.type))
                statement.bindText(4, converters.typeConverters.metadataToString(e.metadata))
                // For example, a null deactivatedAt writes NULL to position 5, clearing any stored
                // value rather than keeping it.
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
                // This fills WHERE `id` = ?, so the row is found by the entity's own id.
                statement.bindText(12, e.id)
            }

            else -> {
                // These bindings are identical to variant 0's, including the trailing WHERE id at
                // position 12.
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
                statement.bindText(12, e.id)
            }
        }
    }
}
