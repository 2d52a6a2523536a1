/*
 * Deletes the selected archived projects through the view model's project repository, then sends
 * the view model a shortened list. The loading flag is on while the work runs. Editing mode and
 * loading are switched off afterwards, on success and on failure alike.
 */
package app.archive

import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel

internal class DeleteArchivedProjectsAction(private val viewModel: ArchivedProjectsViewModel) {
    suspend operator fun invoke() {
        // The selection is read from the state before loading starts.
        val projectsToDelete = viewModel.state.value.archivedProjects
            .filter { selectableProject -> selectableProject.isSelected }
            .map { selectableProject -> selectableProject.project }

        viewModel.sendEvent(UpdateIsLoadingAction(true))
        try {
            // Only the projects the repository returns count as deleted. If A and B are selected
            // and only A comes back, B stays in the list.
            val deletedProjects = viewModel.projectRepository.deleteProjects(ArrayList(projectsToDelete))
            val idsToRemove = deletedProjects.map { deleted -> deleted.id }

            // The state is read again after the suspend call, so the filter runs on the current
            // list.
            val updatedProjects = viewModel.state.value.archivedProjects
                .filter { selectableProject -> selectableProject.project.id !in idsToRemove }
            viewModel.sendEvent(UpdateArchivedProjectsAction(ArrayList(updatedProjects)))
        } catch (e: Exception) {
            // On failure the list is left as it was; the error is logged and the error flag is
            // raised.
            viewModel.logRepository.log("Failed to delete archived projects with error $e", LogLevel.error, "ArchivedProjectsViewModel")
            viewModel.sendEvent(UpdateShowErrorAction(true))
        }

        // This runs after either branch, so the screen always leaves edit mode.
        viewModel.sendEvent(UpdateIsEditingAction(false))
        viewModel.sendEvent(UpdateIsLoadingAction(false))
    }
}
