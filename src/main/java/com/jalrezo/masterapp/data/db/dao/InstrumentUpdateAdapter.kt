package com.jalrezo.masterapp.data.db.dao

import app.brewing.project.InstrumentEntity
import androidx.sqlite.SQLiteStatement

// Variant 0 aborts on conflicts, any other variant uses a plain UPDATE.
class InstrumentUpdateAdapter(
    val converters: InstrumentDaoImpl,
    val variant: Int,
) : androidx.room.EntityDeleteOrUpdateAdapter() {

    /**
     * Twelve placeholders: the eleven SET columns, then the id in the WHERE clause. With OR ABORT,
     * a constraint conflict rolls back the current statement only.
     */
    override fun createQuery(): String = when (variant) {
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
     * The cast expects an InstrumentEntity; any other object throws a ClassCastException before
     * anything is bound.
     */
    override fun bind(statement: d_2, entity: Any) {
        when (variant) {
            0 -> {
                val e = entity as InstrumentEntity
                statement.r(1, e.id)
                statement.r(2, e.name)
                statement.r(3, converters.instrumentTypeName(e.type))
                statement.r(4, converters.typeConverters.metadataToString(e.metadata))
                // Nullable columns get an explicit NULL so that a value bound earlier cannot
                // remain at that index.
                if (e.deactivatedAt != null) {
                    statement.b(5, e.deactivatedAt)
                } else {
                    statement.c(5)
                }
                statement.r(6, e.ingestionEndpoint)
                if (e.measurementUnit != null) {
                    statement.r(7, e.measurementUnit)
                } else {
                    statement.c(7)
                }
                statement.b(8, e.latestMeasurementReceivedAt)
                statement.r(9, converters.intervalName(e.aggregate))
                statement.b(10, e.createdAt)
                statement.b(11, e.updatedAt)
                // Index 12 feeds the WHERE clause. The row is matched by the entity's current id,
                // so the id written at index 1 is always the same value and the key never changes.
                statement.r(12, e.id)
            }

            else -> {
                // Same bindings as variant 0, including the trailing id at index 12.
                val e = entity as InstrumentEntity
                statement.r(1, e.id)
                statement.r(2, e.name)
                statement.r(3, converters.instrumentTypeName(e.type))
                statement.r(4, converters.typeConverters.metadataToString(e.metadata))
                if (e.deactivatedAt != null) {
                    statement.b(5, e.deactivatedAt)
                } else {
                    statement.c(5)
                }
                statement.r(6, e.ingestionEndpoint)
                if (e.measurementUnit != null) {
                    statement.r(7, e.measurementUnit)
                } else {
                    statement.c(7)
                }
                statement.b(8, e.latestMeasurementReceivedAt)
                statement.r(9, converters.intervalName(e.aggregate))
                statement.b(10, e.createdAt)
                statement.b(11, e.updatedAt)
                statement.r(12, e.id)
            }
        }
    }
}
