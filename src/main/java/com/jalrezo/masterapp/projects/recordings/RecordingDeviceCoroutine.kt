/*
 * Writes the device type, the start and end times, and the selected aggregate type for a project
 * into RecordingsViewModel3.
 */
package com.jalrezo.masterapp.projects.recordings

import app.common2.InstrumentType2
import app.brewing.project.ProjectWithData
import kotlinx.coroutines.flow.update

suspend fun recordingDeviceCoroutine(projectData: ProjectWithData?, viewModel: RecordingsViewModel3, deviceAddress: String?) {
    // deviceType is overwritten only when an address is given; an unknown address sets it to null.
    deviceAddress?.let {
        val instrument = viewModel.temperatureRepository.findInstrumentById(it)
        viewModel.deviceType = instrument?.type?.getDeviceType()
    }
    // The instrument found by projectName supplies the aggregate for both calculateInterval and
    // selectedProjectState, and InstrumentType2.DEFAULT is used when none is found.
    val selectedInstrument = viewModel.temperatureRepository.findInstrumentById(viewModel.projectName)

    viewModel.startTime = viewModel.dataRepository.calculateInterval(
        projectData?.project?.originalGravityDataId,
        projectData?.project?.finalGravityDataId,
        projectData?.project?.projectId,
        selectedInstrument?.aggregate ?: InstrumentType2.DEFAULT
    )
    viewModel.endTime = projectData?.getFinalGravity()?.createdAt
    viewModel.selectedProjectState.update {
        selectedInstrument?.aggregate ?: InstrumentType2.DEFAULT
    }
}
