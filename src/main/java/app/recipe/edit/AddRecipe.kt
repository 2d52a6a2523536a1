/*
 * Serializable AddRecipeNavigation destination with a nullable recipeId, encoded under a fixed
 * serial name.
 */
package app.recipe.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.AddRecipe")
data class AddRecipe(
    val recipeId: String?,
) : AddRecipeNavigation()
