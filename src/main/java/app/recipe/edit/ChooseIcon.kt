/*
 * Serializable AddRecipeNavigation destination carrying the nullable currentIconName under a fixed
 * serial name.
 */
package app.recipe.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.ChooseIcon")
data class ChooseIcon(
    val currentIconName: String?,
) : AddRecipeNavigation()
