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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.room.H_2
import app.brewing.project.RecipeWithData
import app.onboarding2.ComposableLambda
import app.ui.composables.DispatchLambda
import app.ui.theme.getThemeColor
import app.ui.widgets.Dialog
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.R

@Composable
fun RecipesScreen(
    modifier: Modifier = Modifier,
    viewModel: RecipesViewModel = hiltViewModel(),
    selectable: Boolean,
    onRefresh: (() -> Unit)?,
    onRecipeClicked: (RecipeWithData) -> Unit
) {
    // A null value from observeAsState means no list has arrived yet, which the content below
    // shows as the loading state, distinct from an empty list.
    val asyncRecipes by viewModel.recipes.observeAsState()
    val showNewRecipeDialog by viewModel.shouldShowCreateDialog.observeAsState()

    val coroutineScope = rememberCoroutineScope()
    // Shared with the refresh dispatcher so the pull indicator shows while a refresh runs and
    // hides when it ends.
    val isRefreshing = remember { mutableStateOf(false) }
    // Keyed on scope and view model so the same refresh callback is reused across recompositions
    // instead of being rebuilt each time.
    val dispatchRefresh = remember(coroutineScope, viewModel) {
        DispatchLambda(coroutineScope, isRefreshing, viewModel, 12)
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
                        content = {
                            if (it == null) {
                                LoadingIndicatorSection()
                            } else if (it.isEmpty()) {
                                EmptyView(
                                    onRefresh = onRefresh,
                                    firstText = stringResource(id = R.string.no_recipes_here),
                                    secondText = stringResource(id = R.string.create_your_first_recipe),
                                    modifier = null
                                )
                            } else {
                                // The list content is rebuilt only when the recipes, the
                                // selectable flag or the click handler change.
                                val listItemContent: LazyListScope.() -> Unit = remember(it, selectable, onRecipeClicked) {
                                    RecipeListContent(it, selectable, onRecipeClicked)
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

            showNewRecipeDialog.takeIf { it == true }?.let {
                Dialog(
                    fullScreen = false,
                    onDismissRequest = remember(viewModel) {
                        H_2(viewModel, 5)
                    }
                ) {
                    ComposableLambda(viewModel, 4).invoke()
                }
            }
        }
    )
}

/**
 * Prefers the stored project count and falls back to counting usable projects only when that count
 * is null.
 */
fun recipeListItemSubtitle(recipeWithData: RecipeWithData, context: Context): String {
    var numberOfProjects = recipeWithData.recipe.projectCount
    if (numberOfProjects == null) {
        numberOfProjects = recipeWithData.usableProjects.size
    }

    // Zero gets its own string, filled with the plural word.
    if (numberOfProjects == 0) {
        return context.getString(R.string.no_projects, context.getString(R.string.project_plural_inline))
    }

    // Only exactly one project takes the singular word; every other count uses the plural.
    val projectWord = if (numberOfProjects == 1) {
        context.getString(R.string.project_singular_inline)
    } else {
        context.getString(R.string.project_plural_inline)
    }

    // For example, a count of 3 passes 3 with the plural word, and a count of 1 passes 1 with the
    // singular word.
    return context.getString(R.string.x_projects, numberOfProjects, projectWord)
}
