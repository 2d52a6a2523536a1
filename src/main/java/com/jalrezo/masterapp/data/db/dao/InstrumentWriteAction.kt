/*
 * Applies one write to a single instrument on the given connection: kind 0 updates, 1 inserts, 2
 * upserts and any other value deletes, an order that differs from InstrumentBatchWriteAction.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.InstrumentEntity

class InstrumentWriteAction(
  private val instrumentDao: InstrumentDaoImpl,
  private val instrument: InstrumentEntity,
  private val kind: Int,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    when (kind) {
      0 -> instrumentDao.updateAdapter.handle(_connection, instrument)
      1 -> instrumentDao.insertAdapter.insert(_connection, instrument)
      2 -> instrumentDao.upsertAdapter.upsert(_connection, instrument)
      else -> instrumentDao.deleteAdapter.handle(_connection, instrument)
    }
  }
}
