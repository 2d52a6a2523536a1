/*
 * Wraps one batch write on RecordingAdditionalValueDaoImpl as a function of a connection. The list
 * and the DAO are fixed at construction, and whoever calls invoke supplies the SQLiteConnection.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import java.util.List;

/**
 * Runs a RecordingAdditionalValueDaoImpl list operation on the given connection;
 * kind selects the operation.
 */
public final class DaoListCallback implements Function1 {
  /**
   * 0 inserts, 1 deletes and 2 updates. Any other value, not only 3, runs upsertAll.
   */
  public final int kind;

  public final RecordingAdditionalValueDaoImpl dao;

  public final List items;

  public DaoListCallback(RecordingAdditionalValueDaoImpl dao, List items, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object invoke(Object arg) {
    // A non-connection argument throws ClassCastException here, before any database work.
    SQLiteConnection connection = (SQLiteConnection) arg;
    switch (kind) {
      case 0:
        return RecordingAdditionalValueDaoImpl.insertAll(dao, items, connection);
      case 1:
        return RecordingAdditionalValueDaoImpl.deleteAll(dao, items, connection);
      case 2:
        return RecordingAdditionalValueDaoImpl.updateAll(dao, items, connection);
      default:
        return RecordingAdditionalValueDaoImpl.upsertAll(dao, items, connection);
    }
  }
}
