/*
 * Looks up the instrument whose id is the view model's projectName and publishes its aggregate
 * type to selectedProjectState. It falls back to InstrumentType2.defaultType when no instrument is
 * found or its aggregate is null.
 */
package com.jalrezo.masterapp.projects.recordings

import app.common2.InstrumentType2
import kotlinx.coroutines.flow.update

class ProjectLoader(private val viewModel: RecordingsViewModel3) {
    suspend operator fun invoke() {
        val instrument = viewModel.temperatureRepository.findInstrumentById(viewModel.projectName)
        viewModel.selectedProjectState.update { instrument?.aggregate ?: InstrumentType2.defaultType }
    }
}
