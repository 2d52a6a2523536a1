/*
 * Copies every emitted readings value into the UI state's records field.
 */
package app.settings.sync

import kotlinx.coroutines.flow.update

// ─── Collectors ───────────────────────────────────────────────────────────────

internal suspend fun SettingsViewModel.observeRecords() {
    // Suspends the caller until this flow completes.
    dataStoreRepository.readings.collect { records ->
        _uiState.update { it.copy(records = records) }
    }
}
