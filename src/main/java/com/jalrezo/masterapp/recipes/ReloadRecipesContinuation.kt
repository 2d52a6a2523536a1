/*
 * Reloads the view model's data and only then clears the loading flag; if reloadData throws, the
 * flag stays true.
 */
package com.jalrezo.masterapp.recipes

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ReloadRecipesContinuation(
    private val viewModel: RecipesViewModel,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadData()
        loadingState.value = false
    }
}
