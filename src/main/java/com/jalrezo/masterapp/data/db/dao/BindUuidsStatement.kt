/*
 * Runs the caller's SQL once with positional parameters: `$type` as an integer, then `$projectId`,
 * then each UUID in `$ids`, all UUIDs turned into text by the DAO's uuidConverter. It steps once
 * and reads no result rows.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import java.util.UUID

public class BindUuidsStatement(
    val `$sql`: String,
    val `$type`: Int,
    val `$dao`: ProjectRecordingDao,
    val `$projectId`: UUID,
    val `$ids`: List<UUID>
) : (SQLiteConnection) -> kotlin.Unit {
    
    override fun invoke(_connection: SQLiteConnection) {
        _connection.prepare(`$sql`).use {
            stmt ->
            var _argIndex: Int = 1
            stmt.bindLong(_argIndex, `$type`.toLong())
            _argIndex = 2
            val _tmpProjectId: UUID = `$projectId`
            val _tmp: String?
            val uuidConverter = `$dao`.uuidConverter
            _tmp = uuidConverter.fromUuid(_tmpProjectId)
            if (_tmp == null) {
                stmt.bindNull(_argIndex)
            } else {
                stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 3
            // `$sql` must hold exactly 2 + `$ids`.size placeholders in this order. With three ids
            // they land at indexes 3, 4 and 5. An empty list binds nothing past index 2, and a
            // null from fromUuid is bound as SQL NULL.
            for (_item: UUID in `$ids`) {
                val _tmp_1: String?
                _tmp_1 = uuidConverter.fromUuid(_item)
                if (_tmp_1 == null) {
                    stmt.bindNull(_argIndex)
                } else {
                    stmt.bindText(_argIndex, _tmp_1)
                }
                _argIndex++
            }
            stmt.step()
        }
    }
}
