/*
 * Runs a suspend fetch of remote measurements for one project through the view model's recording
 * repository.
 */
package app.recording2

import app.brewing.project.Project

class ProjectUpdateCoroutine(
    private val viewModel: ChooseRecordingViewModel,
    private val project: Project
) {
    suspend fun update() {
        viewModel.recordingRepository
            .fetchRemoteMeasurements(project = project)
    }
}
