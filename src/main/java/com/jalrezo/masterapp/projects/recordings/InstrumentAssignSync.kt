/*
 * Finds the instrument linked to the current project at its final-gravity time and stores
 * recordingArgs as that instrument's aggregate, which ProjectRecordingSync later reads as a
 * profile. Any failed lookup returns without writing.
 */
package com.jalrezo.masterapp.projects.recordings

import app.common2.InstrumentType2
import app.brewing.project.ProjectWithData.Companion.findLatestMatch
import app.data.repository.InstrumentRepositoryImpl

internal suspend fun InstrumentAssignSync(
    viewModel: RecordingsViewModel,
    recordingArgs: InstrumentType2
) {
    val fullProject = viewModel.currentProject.value
    val finalGravityDate = fullProject?.getFinalGravity()?.createdAt
    val association = fullProject?.instrumentAssociations?.findLatestMatch(finalGravityDate)
    if(association == null) return

        val instrumentId = association.instrumentId
    if(instrumentId == null) return

    // Throws ClassCastException if the repository is any other implementation.
    val instrumentRepository = viewModel.instrumentRepository as InstrumentRepositoryImpl
    val instrument = instrumentRepository.findInstrumentById(instrumentId)
    if (instrument == null) return

    instrument.aggregate = recordingArgs
    instrumentRepository.update(instrument)
}
