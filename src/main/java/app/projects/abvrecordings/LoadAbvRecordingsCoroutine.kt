/*
 * Selects a project, loads its ABV recordings through the repository, then stamps and saves the
 * project's last sync time.
 */
package app.projects.abvrecordings

import app.animation.visible.AppSettingsHolder
import java.util.UUID

suspend fun loadAbvRecordingsFor(
    viewModel: ABVRecordingsViewModel, projectId: UUID
) {
    viewModel.selectedId.postValue(projectId)
    // An unknown id stops here, after the selection is posted but before any load or timestamp.
    val project = viewModel.projectRepository.fetchProject(projectId) ?: return

    viewModel.abvRecordingRepository.loadAbvRecordings(project)

    project.abvRecordingsLastSyncedAt = AppSettingsHolder.now()
    viewModel.projectRepository.update(project)
}
