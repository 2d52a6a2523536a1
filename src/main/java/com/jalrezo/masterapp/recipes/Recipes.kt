/*
 * Renders the recipe list screen. It observes the view model's recipe list and create-dialog flag
 * as Compose state, then shows a loading indicator for a null list, an empty view for an empty
 * list, or a lazy list otherwise, all inside a pull-to-refresh container. Pulling sets a local
 * refreshing flag and launches ReloadRecipesContinuation in a composition-scoped coroutine,
 * passing the flag along. When the dialog flag is true, the add dialog is shown, and its dismiss
 * callback posts false back to the view model. A separate helper builds each recipe's subtitle
 * from a project count.
 */
package com.jalrezo.masterapp.recipes

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.brewing.project.RecipeWithData
import app.recipe.edit.AddRecipeDialog
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import kotlinx.coroutines.launch
import theme.getThemeColor
import com.jalrezo.masterapp.R

/** A LiveData's values as Compose state, starting from its current value. */
@Composable
internal fun <T> LiveData<T>.observeAsState(): State<T?> = remember(this) { asFlow() }.collectAsState(value)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipesScreen(
    modifier: Modifier = Modifier,
    viewModel: RecipesViewModel,
    selectable: Boolean,
    onRefresh: (() -> Unit)?,
    onRecipeClicked: (RecipeWithData) -> Unit
) {
    // Null until the LiveData holds a value, which the AnimatedContent below treats as still
    // loading.
    val asyncRecipes by viewModel.recipes.observeAsState()
    val showNewRecipeDialog by viewModel.shouldShowCreateDialog.observeAsState()

    val coroutineScope = rememberCoroutineScope()
    // Remembered so the refreshing state survives recomposition; it is set true here and then
    // handed to the reload continuation.
    val isRefreshing = remember { mutableStateOf(false) }
    // Keyed on the scope and view model, so the same lambda instance is reused across
    // recompositions unless either of them changes.
    val dispatchRefresh: () -> Unit = remember(coroutineScope, viewModel) {
        {
            // Set before launching so the indicator appears at once, rather than only after the
            // coroutine starts running.
            isRefreshing.value = true
            coroutineScope.launch { ReloadRecipesContinuation(viewModel, isRefreshing)(this) }
        }
    }

    MaterialTheme(
        content = {
            PullToRefreshBox(
                isRefreshing = isRefreshing.value,
                onRefresh = dispatchRefresh,
                modifier = modifier
                    .fillMaxSize()
                    .background(color = getThemeColor(R.color.backgroundScreen)),
                contentAlignment = Alignment.Center,
                content = {
                    AnimatedContent(
                        targetState = asyncRecipes,
                        label = "Recipes AnimatedContent",
                        content = {
                            if (it == null) {
                                LoadingIndicatorSection()
                            } else if (it.isEmpty()) {
                                // The action reuses the caller's onRefresh callback rather than
                                // dispatchRefresh, so it does not toggle isRefreshing.
                                EmptyView(
                                    title = stringResource(id = R.string.no_recipes_here),
                                    actionText = stringResource(id = R.string.create_your_first_recipe),
                                    onAction = onRefresh,
                                )
                            } else {
                                // Remembered on the list, the selectable flag and the click
                                // handler, so a new item builder is made only when one of them
                                // changes. The handler is cast to an untyped (Any?) -> Unit before
                                // being passed, and the invoke reference turns the result into
                                // LazyColumn content.
                                val listItemContent: LazyListScope.() -> Unit = remember(it, selectable, onRecipeClicked) {
                                    @Suppress("UNCHECKED_CAST")
                                    RecipeListContent(0, selectable, it, onRecipeClicked as (Any?) -> Unit)::invoke
                                }

                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    content = listItemContent
                                )
                            }
                        }
                    )
                }
            )

            if (showNewRecipeDialog == true) {
                // Dismissing posts false, and the dialog shows only while the value is exactly
                // true, so a later recomposition removes it.
                AddRecipeDialog(null, null, null) { viewModel.shouldShowCreateDialog.postValue(false) }
            }
        }
    )
}

/**
 * Uses the stored projectCount when it is set, and otherwise counts usableProjects. For example, 0
 * gives no_projects filled with the plural word; 1 gives x_projects with 1 and the singular word;
 * 3 gives x_projects with 3 and the plural word.
 */
fun recipeListItemSubtitle(recipeWithData: RecipeWithData, context: Context): String {
    var numberOfProjects = recipeWithData.recipe.projectCount
    if (numberOfProjects == null) {
        numberOfProjects = recipeWithData.usableProjects.size
    }

    if (numberOfProjects == 0) {
        return context.getString(R.string.no_projects, context.getString(R.string.project_plural_inline))
    }

    val projectWord = if (numberOfProjects == 1) {
        context.getString(R.string.project_singular_inline)
    } else {
        context.getString(R.string.project_plural_inline)
    }

    return context.getString(R.string.x_projects, numberOfProjects, projectWord)
}
