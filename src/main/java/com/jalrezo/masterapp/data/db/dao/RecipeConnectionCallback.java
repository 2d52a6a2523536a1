/*
 * Wraps one query on RecipeDaoImpl that takes no arguments besides the connection, as a function
 * that the connection runner calls with a SQLiteConnection.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs a parameter-less RecipeDaoImpl query on the given connection;
 * kind selects the query.
 */
public final class RecipeConnectionCallback implements Function1 {
  /**
   * 0 queries all recipes and 1 counts them. Any other value deletes all recipes, so a wrong
   * number deletes data.
   */
  public final int kind;

  public final RecipeDaoImpl dao;

  public RecipeConnectionCallback(RecipeDaoImpl dao, int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(Object arg) {
    // The cast happens inside each branch, and a non-connection argument throws
    // ClassCastException.
    switch (kind) {
      case 0:
        return RecipeDaoImpl.queryAllRecipes(dao, (SQLiteConnection) arg);
      case 1:
        return RecipeDaoImpl.countRecipes(dao, (SQLiteConnection) arg);
      default:
        return RecipeDaoImpl.deleteAllRecipes(dao, (SQLiteConnection) arg);
    }
  }
}
