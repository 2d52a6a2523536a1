package com.jalrezo.masterapp.recipes

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.painterForDrawableName
import components.drawProjectItem
import config.getInstance
import app.brewing.project.RecipeWithData

internal class RecipeItemContent(
    private val items: List<Any?>,
    private val recipeItems: List<Any?>,
    private val isNavigable: Boolean,
    private val onRecipeClicked: (Any?) -> Unit,
) {
    @Composable
    fun invoke(index: Int) {
        // Every item in this list must be a RecipeWithData; any other type throws here.
        val item = items[index] as RecipeWithData
        val name = item.recipe.name
        val context = LocalContext.current
        val recipeListItemSubtitle = recipeListItemSubtitle(item, context)
        val styleIcon = item.recipe.styleIcon
        val styledItem = painterForDrawableName(
            styleIcon ?: JalreZoApp.getInstance().defaultStyleIcon,
            context
        )

        // Comparison uses equality, so an earlier item equal to the last one is also treated as
        // last.
        val isLastItem = item == recipeItems.lastOrNull()
        // The navigable flag is passed on in the archived position of drawProjectItem.
        val isArchived = isNavigable

        drawProjectItem(
            name,
            null,
            recipeListItemSubtitle,
            styledItem,
            isLastItem,
            isArchived,
            false,
            false,
        ) {
            onRecipeClicked(item)
        }
    }
}
