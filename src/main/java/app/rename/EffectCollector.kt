package app.rename

import app.auth.NameParams
import app.auth.ResultState
import kotlinx.coroutines.CoroutineScope

class EffectCollector(private val viewModel: RenameViewModel) {

    /**
     * Saves the name held in state at call time; later edits are not picked up by a running save.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository(NameParams(viewModel.state.value.name))
        // Only Success produces an effect; errors and loading are ignored here, so a failed save
        // leaves the dialog open with no signal.
        result.collect { newState ->
            when (newState) {
                is ResultState.Success -> viewModel.sendEffect { RenameEffect.Saved }
                is ResultState.Error -> Unit
                is ResultState.Loading -> Unit
            }
        }
    }
}
