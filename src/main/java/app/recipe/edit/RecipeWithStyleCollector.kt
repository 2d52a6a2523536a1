/*
 * Forwards the repository's live recipe-with-style data for recipeId into a LiveData builder
 * scope, so observers follow later database changes.
 */
package app.recipe.edit

import androidx.lifecycle.LiveDataScope
import app.brewing.project.RecipeWithData
import java.util.UUID

class RecipeWithStyleCollector(private val viewModel: AddRecipeViewModel, private val recipeId: UUID) {

    suspend operator fun invoke(emit: LiveDataScope<RecipeWithData?>) {
        emit.emitSource(viewModel.recipeRepository.getLiveWithStyle(recipeId))
    }
}
