/*
 * Holds the same three recipe SQL fragments that RecipeDao declares, as one instance that
 * RecipeDao exposes through its Companion field.
 */
package com.jalrezo.masterapp.data.db.dao;

public final class RecipeQueries {
  /**
   * SQL query fragments for the recipe table.
   */
  public static final String allRecipesQuery = "SELECT * FROM recipe";

  public static final String displayable = "WHERE deletedAt IS NULL";

  public static final String sortQuery = "ORDER BY CASE WHEN :orderBy = 0 THEN LOWER(name) END ASC,CASE WHEN :orderBy = 1 THEN LOWER(name) END DESC,CASE WHEN :orderBy = 2 THEN createdAt END ASC,CASE WHEN :orderBy = 3 THEN createdAt END DESC,CASE WHEN :orderBy = 4 THEN updatedAt END ASC,CASE WHEN :orderBy = 5 THEN updatedAt END DESC";

  /**
   * The only instance, since the constructor is private. It is package-private, so outside code
   * reaches it through RecipeDao.Companion.
   */
  static final RecipeQueries INSTANCE = new RecipeQueries();

  private RecipeQueries() {
  }
}
