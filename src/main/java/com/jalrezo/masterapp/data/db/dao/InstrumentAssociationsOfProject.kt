/*
 * Runs one statement on the instrumentAssociations table over the connection it is given: a null
 * project id deletes every row and returns Unit, and any other id returns that project's
 * associations as a list, so callers cast the result.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.brewing.project.InstrumentAssociation
import java.util.UUID

/**
 * The instrument association DAO's (RecordDao) two table-wide statements, written from its calls:
 * with a [projectId], every association of that project; without, the whole table is cleared.
 */
class InstrumentAssociationsOfProject(val dao: RecordDao, val projectId: UUID?) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (projectId == null) {
            val statement = connection.prepare("DELETE FROM instrumentAssociations")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            return Unit
        }
        val statement = connection.prepare("SELECT * FROM instrumentAssociations WHERE projectId = ?")
        try {
            // The UUID is bound in the converter's text form, the same form that toUuid reads back
            // from projectId, so the equality match relies on both sides using that converter.
            statement.bindText(1, dao.converters.fromUuid(projectId)!!)
            // Indices are looked up by name because SELECT * gives no fixed column order; a
            // missing column throws.
            val id = getColumnIndexOrThrow(statement, "id")
            val instrumentId = getColumnIndexOrThrow(statement, "instrumentId")
            val from = getColumnIndexOrThrow(statement, "from")
            val to = getColumnIndexOrThrow(statement, "to")
            val project = getColumnIndexOrThrow(statement, "projectId")
            val result = mutableListOf<InstrumentAssociation>()
            while (statement.step()) {
                // A null id or to stays null; a projectId that fails to convert throws.
                result += InstrumentAssociation(
                    if (statement.isNull(id)) null else statement.getLong(id).toInt(),
                    statement.getText(instrumentId),
                    statement.getLong(from),
                    if (statement.isNull(to)) null else statement.getLong(to),
                    dao.converters.toUuid(statement.getText(project)) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL."),
                )
            }
            return result
        } finally {
            statement.close()
        }
    }
}
