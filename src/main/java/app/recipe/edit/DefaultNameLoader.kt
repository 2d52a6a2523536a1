/*
 * Suspend block that sets the view model's name state to the given name, or to its default when
 * name is null.
 */
package app.recipe.edit

import kotlinx.coroutines.CoroutineScope

class DefaultNameLoader(
    private val viewModel: AddRecipeViewModel,
    private val name: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.nameState.value = name ?: AddRecipeViewModel.defaultName
    }
}
