/*
 * Declares the recipe queries on top of the generic BaseDao writes. Suspending methods take a
 * Continuation, while LiveData methods return observable results. The constants are SQL pieces
 * meant to be joined into full queries.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.coroutines.Continuation;
import app.brewing.project.Recipe;
import app.brewing.project.RecipeWithData;

import java.util.List;
import java.util.UUID;

public interface RecipeDao extends com.jalrezo.masterapp.data.db.dao.BaseDao<Recipe> {
  /**
   * SQL query fragments for the recipe table.
   */
  public static final String allRecipesQuery = "SELECT * FROM recipe";

  /**
   * Keeps soft-deleted rows, those with a deletedAt value, out of query results.
   */
  public static final String displayable = "WHERE deletedAt IS NULL";

  /**
   * Each CASE yields its column only when :orderBy matches and NULL otherwise, so only one term
   * actually orders the rows. For example, 3 sorts by createdAt newest first. A value outside 0 to
   * 5 makes every term NULL, which leaves the order undefined.
   */
  public static final String sortQuery = "ORDER BY CASE WHEN :orderBy = 0 THEN LOWER(name) END ASC,CASE WHEN :orderBy = 1 THEN LOWER(name) END DESC,CASE WHEN :orderBy = 2 THEN createdAt END ASC,CASE WHEN :orderBy = 3 THEN createdAt END DESC,CASE WHEN :orderBy = 4 THEN updatedAt END ASC,CASE WHEN :orderBy = 5 THEN updatedAt END DESC";

  /**
   * Points to RecipeQueries, which repeats these three strings, so an edit must be made in both
   * places.
   */
  public static final RecipeQueries Companion = RecipeQueries.INSTANCE;

  /**
   * orderBy uses the same 0 to 5 codes as sortQuery.
   */
  androidx.lifecycle.LiveData getAllLiveWithData(final int orderBy);

  Object getAll(final Continuation<? super List<Recipe>> $completion);

  androidx.lifecycle.LiveData getAllLive();

  Object getAllSyncable(final Continuation<? super List<Recipe>> $completion);

  Object get(final UUID id, final Continuation<? super Recipe> $completion);

  androidx.lifecycle.LiveData getLive(final UUID id);

  Object getWithStyle(final UUID id,
      final Continuation<? super RecipeWithData> $completion);

  androidx.lifecycle.LiveData getLiveWithStyle(final UUID id);

  Object numberOfRecipes(final Continuation<? super Long> $completion);

  Object deleteAll(final Continuation<? super kotlin.Unit> $completion);

  Object updateAll(final List<Recipe> recipes,
      final Continuation<? super kotlin.Unit> $completion);
  // insert, update, upsert and delete (one recipe or a list) are BaseDao<Recipe>'s.
}
