package app.loading

import androidx.lifecycle.LiveDataScope
import app.ui.devices.OperationResult

/**
 * Stores the entered notes in the current project (null when empty), updates the project
 * in the repository and emits a success result.
 */
class ProjectNameSaveJob(
    private val viewModel: ProjectDetailViewModel2,
) : suspend (LiveDataScope<OperationResult>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<OperationResult>) {
        // Without a current project there is nothing to update, so the job returns without
        // emitting any result.
        val project = viewModel.projectName.value ?: return
        val name = viewModel.notesText.value
        // Both null and empty input are stored as null, so an empty field never persists an empty
        // string.
        project.notes = if (!name.isNullOrEmpty()) name else null
        viewModel.projectRepository.update(project)
        collector.emit(OperationResult.success(Unit))
    }
}
