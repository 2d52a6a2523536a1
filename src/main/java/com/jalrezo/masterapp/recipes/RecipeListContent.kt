package com.jalrezo.masterapp.recipes

import androidx.compose.foundation.lazy.LazyListScope
import app.feed3.FeedComposables
import lists.ListItemRow

internal class RecipeListContent(
    private val kind: Int,
    private val isNavigable: Boolean,
    private val items: List<Any?>,
    private val onRecipeClicked: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Kind 0 draws project-style recipe rows; any other kind draws generic list rows, with a feed
     * title first when navigable.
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
            else -> {
                if (isNavigable) {
                    scope.item(content = FeedComposables.feedTitleLambda)
                }

                val itemsSize = items.size

                scope.items(
                    count = itemsSize,
                    key = null,
                    contentType = ContentTypeAt(NullContentType, items),
                ) { index ->
                    ListItemRow(items, onRecipeClicked, index)
                }
            }
        }
    }
}
