package com.jalrezo.masterapp.recipes

import androidx.compose.foundation.lazy.LazyListScope

internal class RecipeListContent(
    private val kind: Int,
    private val isNavigable: Boolean,
    private val items: List<Any?>,
    private val onRecipeClicked: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Kind 0 draws project-style recipe rows. (The lowered class also served kind 1, the feed's
     * list with its title, from the feed area's FeedComposables/ListItemRow, which are not in the
     * build; only kind 0 is used here.)
     */
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // The same list is passed as both items and recipeItems, so the last-item check
                // compares against this list's final entry.
                val itemContent = RecipeItemContent(items, items, isNavigable, onRecipeClicked)
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = ContentTypeAt(NullContentType, items),
                ) { index ->
                    itemContent.invoke(index)
                }
            }
            else -> Unit
        }
    }
}
