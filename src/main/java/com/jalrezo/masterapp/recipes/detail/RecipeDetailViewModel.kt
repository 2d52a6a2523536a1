/*
 * Keeps recipe detail's state: reload sets the id, switchMap swaps the repository query behind
 * currentRecipe, and delete runs on io.
 */
package com.jalrezo.masterapp.recipes.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.brewing.project.Recipe
import app.brewing.project.RecipeWithData
import app.data.repository.RecipeRepository
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import java.util.UUID

/**
 * Recipe detail's state (written from RecipeDetailFragment's and RecipeDetailLambda's calls): the
 * shown recipe with its style and batches, the edit dialog flag, the favicon flag, and deletion.
 */
class RecipeDetailViewModel(
    val recipeRepository: RecipeRepository,
    val dataStoreRepository: SettingsRepository,
) : BaseViewModel() {
    private val recipeId = MutableLiveData<UUID>()

    /** The recipe of the last id given to [reload], followed as it changes in the database. */
    val currentRecipe: LiveData<RecipeWithData?> = recipeId.switchMap { recipeRepository.getLiveWithStyle(it) }

    /**
     * This is Compose state, so a change recomposes the composables that read it.
     */
    var showEditRecipeDialog by mutableStateOf(false)

    var faviconLoaded by mutableStateOf(false)

    fun reload(id: UUID) {
        // Skipping an unchanged id avoids re-triggering switchMap and starting a fresh query;
        // until the first reload, currentRecipe has no value.
        if (recipeId.value != id) recipeId.value = id
    }

    /** Marks the recipe deleted (synced when signed in); emits once done. */
    fun delete(recipe: Recipe): LiveData<Unit> = liveData(io) {
        // The liveData block starts only once the returned LiveData is observed, and Unit is
        // emitted only after delete returns.
        recipeRepository.delete(recipe)
        emit(Unit)
    }
}
