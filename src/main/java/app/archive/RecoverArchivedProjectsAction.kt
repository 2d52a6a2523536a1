/*
 * Recovers archived projects and drops the recovered ones from the archived list. It recovers
 * either one given project or, when none is given, every selected one. Loading, error and
 * edit-mode handling follow the same order as deletion.
 */
package app.archive

import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel

internal class RecoverArchivedProjectsAction(
    private val project: ApiProject?,
    private val viewModel: ArchivedProjectsViewModel
) {
    suspend operator fun invoke() {
        // A non-null project takes priority over the selection. In that case only that project is
        // recovered, even when other rows are selected.
        val projectsToRecover = if (project != null) listOf(project) else
            viewModel.state.value.archivedProjects
                .filter { it.isSelected }
                .map { it.project }

        viewModel.sendEvent(UpdateIsLoadingAction(true))
        try {
            // Removal below goes by the ids the repository returns, not by what was requested. A
            // project missing from the result stays archived on screen.
            val recoveredProjects = viewModel.projectRepository.recoverProjects(projectsToRecover)
            val idsToRemove = recoveredProjects.map { it.id }

            val updatedProjects = viewModel.state.value.archivedProjects
                .filter { it.project.id !in idsToRemove }
            viewModel.sendEvent(UpdateArchivedProjectsAction(ArrayList(updatedProjects)))
        } catch (e: Exception) {
            // Here the error flag is raised before logging, and the list is left unchanged.
            viewModel.sendEvent(UpdateShowErrorAction(true))
            viewModel.logRepository.log("Failed to recover archived projects with error $e", LogLevel.error, "ArchivedProjectsViewModel")
        }

        viewModel.sendEvent(UpdateIsEditingAction(false))
        viewModel.sendEvent(UpdateIsLoadingAction(false))
    }
}
