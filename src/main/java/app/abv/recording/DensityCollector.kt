package app.abv.recording

import kotlinx.coroutines.flow.collectLatest

class DensityCollector(private val viewModel: AbvRecordingViewModel) {
    suspend operator fun invoke() {
        // collectLatest drops unfinished handling of an old density value when a newer value
        // arrives.
        viewModel.dataStoreRepository.densityFlow.collectLatest(ChangeNameAlertChanged(viewModel))
    }
}
