/*
 * Wraps one batch write on RecipeDaoImpl as a function of a SQLiteConnection, with the recipe list
 * captured at construction and the connection supplied when the function is invoked.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import java.util.List;

/**
 * Runs a RecipeDaoImpl list operation on the given connection;
 * kind selects the operation.
 */
public final class RecipeListCallback implements Function1 {
  /**
   * 0 inserts, 1 deletes, 2 updates and 3 upserts. Any other value runs updateAllRecipes, which is
   * separate from the kind 2 update.
   */
  public final int kind;

  public final RecipeDaoImpl dao;

  public final List items;

  public RecipeListCallback(RecipeDaoImpl dao, List items, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object invoke(Object arg) {
    // A non-connection argument throws ClassCastException before any branch runs.
    SQLiteConnection connection = (SQLiteConnection) arg;
    switch (kind) {
      case 0:
        return RecipeDaoImpl.insertRecipes(dao, items, connection);
      case 1:
        return RecipeDaoImpl.deleteRecipes(dao, items, connection);
      case 2:
        return RecipeDaoImpl.updateRecipes(dao, items, connection);
      case 3:
        return RecipeDaoImpl.upsertRecipes(dao, items, connection);
      default:
        return RecipeDaoImpl.updateAllRecipes(dao, items, connection);
    }
  }
}
