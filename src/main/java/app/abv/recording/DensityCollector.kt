package app.abv.recording

import kotlinx.coroutines.flow.collectLatest

class DensityCollector(private val viewModel: AbvRecordingViewModel) {
    suspend operator fun invoke() {
        // collectLatest drops unfinished handling of an old energy unit when a newer value
        // arrives.
        viewModel.dataStoreRepository.energyUnitFlow.collectLatest { viewModel.sendEvent(UpdateEnergyUnit(it)) }
    }
}
