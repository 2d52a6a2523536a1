/*
 * Collects the stored energy method name and, when it is not null, sends it to the view model as
 * an UpdateEnergyMethod event.
 */
package app.abv.recording

import app.common2.BeerEnergyMode
import kotlinx.coroutines.flow.collectLatest

class EnergyMethodCollector(private val viewModel: AbvRecordingViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStoreRepository.energyMethodFlow.collectLatest { name ->
            name?.let { viewModel.sendEvent(UpdateEnergyMethod(BeerEnergyMode.valueOf(it))) }
        }
    }
}
