/*
 * Builds the recipe-detail navigation action and reads its argument back; both sides use the
 * bundle key "id", with the UUID stored as Serializable.
 */
package com.jalrezo.masterapp.recipes.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.util.UUID

// Safe Args classes of recipe detail (written from their callers): the action that opens it with a
// recipe's id, and its argument.

object RecipeDetailFragmentDirections {
    fun actionOpenRecipeDetailFragment(id: UUID): NavDirections = ActionOpenRecipeDetailFragment(id)
}

data class ActionOpenRecipeDetailFragment(val id: UUID) : NavDirections {
    override val actionId: Int get() = R.id.action_open_recipeDetailFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("id", id) }
}

data class RecipeDetailFragmentArgs(val id: UUID) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeDetailFragmentArgs {
            // The class loader is set before reading so the UUID can be deserialised; a missing or
            // null id throws IllegalArgumentException with the message below.
            bundle.classLoader = RecipeDetailFragmentArgs::class.java.classLoader
            val id = requireNotNull(bundle.getSerializable("id") as UUID?) { "Argument \"id\" is missing" }
            return RecipeDetailFragmentArgs(id)
        }
    }
}
