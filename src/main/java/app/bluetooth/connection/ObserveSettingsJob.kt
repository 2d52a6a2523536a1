/*
 * Collects the feed flow from scanRepository with collectLatest, so a newer state cancels handling
 * of an older one.
 */
package app.bluetooth.connection

import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.collectLatest

class ObserveSettingsJob(private val viewModel: DevicesViewModel) {
    suspend fun invoke() {
        viewModel.scanRepository.invoke(Unit).collectLatest(
            UpdateFeedCountCollector(viewModel, null) as suspend (AccountDeleteState) -> Unit
        )
    }
}
