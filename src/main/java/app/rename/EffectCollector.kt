package app.rename

import kotlinx.coroutines.CoroutineScope

class EffectCollector(private val viewModel: RenameViewModel) {

    /**
     * Saves the name held in state at call time; later edits are not picked up by a running save.
     * A refused name only shows its message; a failed save shows the error alert.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sendEvent(RenameEvent.Save)
        val state = viewModel.state.value
        if (state.nameErrorMessage != null) return
        viewModel.sendEvent(UpdateLoading(true))
        val saved = runCatching { viewModel.storeName(state.name.trim()) }.getOrDefault(false)
        viewModel.sendEvent(UpdateLoading(false))
        if (saved) viewModel.sendEffect(RenameEffect.Saved) else viewModel.sendEvent(UpdateShowErrorAlert(true))
    }
}
