/*
 * Draws one recipe row of a lazy list from its index. The item is cast to RecipeWithData, and its
 * name, subtitle, style icon and click handler are passed to ProjectListItem.
 */
package com.jalrezo.masterapp.recipes

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.painterForDrawableName
import app.ui.widgets.ProjectListItem
import app.brewing.project.RecipeWithData

internal class RecipeItemContent(
    private val items: List<Any?>,
    private val recipeItems: List<Any?>,
    private val isNavigable: Boolean,
    private val onRecipeClicked: (Any?) -> Unit,
) {
    @Composable
    fun invoke(index: Int) {
        val item = items[index] as RecipeWithData
        val name = item.recipe.name
        val context = LocalContext.current
        val recipeListItemSubtitle = recipeListItemSubtitle(item, context)
        val styleIcon = item.recipe.styleIcon
        // A recipe without its own style icon falls back to the current app's default project
        // style before the drawable name is resolved.
        val styledItem = (styleIcon ?: JalreZoApp.currentApp.appConfig.defaultProjectStyle).painterForDrawableName(context)

        // The divider flag is the inverse of this, so the last entry of recipeItems draws no
        // divider. The comparison uses ==, so an earlier item equal to the last one also counts as
        // last.
        val isLastItem = item == recipeItems.lastOrNull()
        // The navigable flag is passed on as the row's highlight.
        val isArchived = isNavigable

        ProjectListItem(
            name,
            recipeListItemSubtitle,
            null,
            styledItem,
            isArchived,
            false,
            false,
            !isLastItem,
        ) {
            onRecipeClicked(item)
        }
    }
}
