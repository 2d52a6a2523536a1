/*
 * Mirrors each status emission into the UI state, suspending until the flow completes.
 */
package app.settings.sync

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.observeStatus() {
    dataStoreRepository.statusFlow.collect { status ->
        _uiState.update { it.copy(status = status) }
    }
}
