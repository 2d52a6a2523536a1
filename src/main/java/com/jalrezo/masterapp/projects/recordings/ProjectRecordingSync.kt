/*
 * Fetches measurements from the instrument linked to the current project and syncs them into the
 * project's data as recording-device entries. The instrument comes from the association matching
 * the final-gravity time, and the time window from calculateInterval on the OG and FG ids. Each
 * missing piece ends the call without changes.
 */
package com.jalrezo.masterapp.projects.recordings

import app.common2.InstrumentType2
import app.brewing.project.ProjectWithData.Companion.findLatestMatch
import app.data.repository.InstrumentMeasurementsRepositoryImpl
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectDataRepositoryImpl

internal suspend fun ProjectRecordingSync(
    viewModel: RecordingsViewModel,
    recordingArgs: InstrumentType2
) {
    val fullProject = viewModel.currentProject.value

    // Either id may be null; both go unchanged to calculateInterval and syncRecordingDevices.
    val og = fullProject?.project?.originalGravityDataId
    val fg = fullProject?.project?.finalGravityDataId
    val finalGravityDate = fullProject?.getFinalGravity()?.createdAt
    val association = fullProject?.instrumentAssociations?.findLatestMatch(finalGravityDate)
    if (association == null) return

    val instrumentId = association.instrumentId
    if(instrumentId == null) return

    val instrumentRepository = viewModel.instrumentRepository as InstrumentRepositoryImpl

    val instrument = instrumentRepository.findInstrumentById(instrumentId)
    if(instrument == null) return

    val projectId = viewModel.projectId.value
    if (projectId == null) return

    // The aggregate written by InstrumentAssignSync is the profile for the interval, while
    // recordingArgs drives the fetch.
    val profileUUID = instrument.aggregate
    val instrumentMeasurementsRepository = viewModel.instrumentMeasurementsRepository as InstrumentMeasurementsRepositoryImpl
    val interval = instrumentMeasurementsRepository.calculateInterval(og, fg, projectId, profileUUID)
    if (interval == null) return

    val projectDataRepository2 = viewModel.projectDataRepository as ProjectDataRepositoryImpl
    // Only look up the final gravity entry when the project has one
    val fgData = fg?.let { projectDataRepository2.dao.get(it) }

    // fgData?.createdAt is null when there's no FG id or no stored entry for it.
    val measurements = instrumentMeasurementsRepository.fetchMeasurements(
        recordingArgs,
        instrumentId,
        interval,
        fgData?.createdAt)
    if (measurements == null) return

    val projectDataRepository = viewModel.projectDataRepository as ProjectDataRepositoryImpl
    projectDataRepository.syncRecordingDevices(measurements, projectId, instrument.type.deviceType.type, og, fg)
}
