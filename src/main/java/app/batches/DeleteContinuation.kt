/*
 * Waits for the project repository fetch to finish before clearing [loading]; if the fetch throws,
 * the flag stays set.
 */
package app.batches

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Reloads the projects, then clears the loading flag. */
class DeleteContinuation(
    val viewModel: ProjectViewModel,
    val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p0: CoroutineScope) {
        viewModel.projectRepository.fetchProjects()
        loading.value = false
    }
}
