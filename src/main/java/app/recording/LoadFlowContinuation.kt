/*
 * Copies each emitted selectedTool into tool unless selectedVelocityToolTrigger holds a value,
 * without returning while the flow keeps emitting.
 */
package app.recording

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProjectViewModel.loadFlow() {
    return dataStoreRepository.preferencesFlow.collectLatest {
        if (this.selectedVelocityToolTrigger.value == null) {
            this.tool = it.selectedTool
        }
    }
}
