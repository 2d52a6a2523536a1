/*
 * Wraps one single-recipe write on RecipeDaoImpl as a function of a SQLiteConnection, so a
 * connection runner can execute it later with the recipe captured at construction.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.jvm.functions.Function1;
import app.brewing.project.Recipe;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs a RecipeDaoImpl single-recipe operation on the given connection;
 * kind selects the operation.
 */
public final class RecipeEntityCallback implements Function1 {
  /**
   * 0 updates, 1 inserts and 2 deletes. Any other value upserts.
   */
  public final int kind;

  public final RecipeDaoImpl dao;

  public final Recipe recipe;

  public RecipeEntityCallback(RecipeDaoImpl dao, Recipe recipe, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.recipe = recipe;
  }

  @Override
  public final Object invoke(Object arg) {
    // The cast happens before the switch, so a wrong argument type fails without running any
    // operation.
    SQLiteConnection connection = (SQLiteConnection) arg;
    switch (kind) {
      case 0:
        return RecipeDaoImpl.updateRecipe(dao, recipe, connection);
      case 1:
        return RecipeDaoImpl.insertRecipe(dao, recipe, connection);
      case 2:
        return RecipeDaoImpl.deleteRecipe(dao, recipe, connection);
      default:
        return RecipeDaoImpl.upsertRecipe(dao, recipe, connection);
    }
  }
}
