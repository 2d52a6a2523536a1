/*
 * Wraps one id-based lookup on RecipeDaoImpl as a function of a SQLiteConnection. The recipe id is
 * fixed at construction, and the connection is supplied when the function is invoked.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import java.util.UUID;

/**
 * Runs a RecipeDaoImpl lookup by recipe id on the given connection;
 * kind selects the lookup.
 */
public final class RecipeIdCallback implements Function1 {
  /**
   * 0 is the plain lookup, 1 the live one, and 2 the lookup with style. Any other value runs the
   * live lookup with style.
   */
  public final int kind;

  public final RecipeDaoImpl dao;

  public final UUID id;

  public RecipeIdCallback(RecipeDaoImpl dao, UUID id, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.id = id;
  }

  @Override
  public final Object invoke(Object arg) {
    SQLiteConnection connection = (SQLiteConnection) arg;
    // Every branch passes the same captured id, so a callback reads only one recipe.
    switch (kind) {
      case 0:
        return RecipeDaoImpl.queryById(dao, id, connection);
      case 1:
        return RecipeDaoImpl.queryLiveById(dao, id, connection);
      case 2:
        return RecipeDaoImpl.queryWithStyleById(dao, id, connection);
      default:
        return RecipeDaoImpl.queryLiveWithStyleById(dao, id, connection);
    }
  }
}
