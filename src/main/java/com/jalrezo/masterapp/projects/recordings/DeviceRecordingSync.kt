/*
 * Finds or creates the stored recording that matches one instrument reading for the current device
 * type and project, then updates the project's fermenting state from it. It calls
 * updateProjectRecipe with a null recipe when the recording is not older than the original-gravity
 * reading. If the recording still exists at that point, onFinished runs whether or not the recipe
 * update happened. Nothing is written when viewModel.deviceType is null.
 */
package com.jalrezo.masterapp.projects.recordings

import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.data.serializers.InstrumentMeasurement
import java.util.UUID

class DeviceRecordingSync(
    private val viewModel: RecordingsViewModel3,
    private val reading: InstrumentMeasurement,
    private val projectState: ProjectWithData,
    private val onFinished: (() -> Unit)?
) {
    suspend fun run() {
        val projectId = projectState.project.projectId
            var prEntity = viewModel.deviceType?.let { deviceType ->
                viewModel.recordingRepository.dao.findByDeviceAndCreatedAt(deviceType.type, projectId, reading.createdAt)
            }
            
            // No recording for this reading yet: create and store one
            if (prEntity == null) {
                viewModel.deviceType?.let {
                    val prId = UUID.randomUUID()
                    val prData = ProjectData.create(reading, projectId, it, prId)
                    viewModel.recordingRepository.insert(prData)
                    prEntity = viewModel.recordingRepository.dao.get(prId)
                } ?: return
            }
            
            // Checked again because the newly inserted row is read back by id, and that lookup can
            // come back empty.
            if (prEntity == null) return
            
            viewModel.projectRepository.updateFermentingState(projectState.project, prEntity!!, shouldSend = true)
            
            val originalGravity = projectState.getOriginalGravity()
            // With no original-gravity reading the cutoff is 0, so any recording with a
            // non-negative createdAt passes the check below.
            val createdAt = originalGravity?.createdAt ?: 0L
            
            if (prEntity!!.createdAt >= createdAt) {
                viewModel.projectRepository.updateProjectRecipe(projectState.project, null, shouldSend = true)
            }
            
            onFinished?.invoke()
    }
}
