/*
 * Loads rows related to recipes for a RelationMap. The connection is fixed at construction, and
 * invoke receives only the map.
 */
package com.jalrezo.masterapp.data.db.dao;

import collection.RelationMap;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Loads related rows for a relation map over the captured connection;
 * kind selects the RecipeDaoImpl loader.
 */
public final class RecipeDaoCallback implements Function1 {
  public final int kind;

  public final RecipeDaoImpl dao;

  /**
   * This is the connection being used when the callback was created. It must still be open when
   * invoke runs.
   */
  public final SQLiteConnection connection;

  public RecipeDaoCallback(int kind, RecipeDaoImpl dao, SQLiteConnection connection) {
    this.kind = kind;
    this.dao = dao;
    this.connection = connection;
  }

  @Override
  public final Object invoke(Object arg) {
    RelationMap relations = (RelationMap) arg;
    // 0 runs fetchRelations, and any other value runs fetchRelatedData.
    switch (kind) {
      case 0:
        return RecipeDaoImpl.fetchRelations(dao, connection, relations);
      default:
        return RecipeDaoImpl.fetchRelatedData(dao, connection, relations);
    }
  }
}
