/*
 * Applies one write to a whole list of instruments on the given connection, through the matching
 * DAO adapter: kind 0 deletes, 1 inserts, 2 updates and any other value upserts.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.SQLiteConnection
import app.brewing.project.InstrumentEntity

class InstrumentBatchWriteAction(
  private val instrumentDao: InstrumentDaoImpl,
  private val instruments: List<InstrumentEntity>,
  private val kind: Int,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    when (kind) {
      0 -> instrumentDao.deleteAdapter.handleMultiple(_connection, instruments)
      1 -> instrumentDao.insertAdapter.insert(_connection, instruments)
      2 -> instrumentDao.updateAdapter.handleMultiple(_connection, instruments)
      else -> instrumentDao.upsertAdapter.upsert(_connection, instruments)
    }
  }
}
