package app.loading

import androidx.lifecycle.LiveDataScope
import app.data.repository2.OfflineFirstRepository
import app.dispatch.OperationResult

/**
 * Stores the entered name in the current project (null when it is empty), updates the project
 * in the repository and emits a success result.
 */
class ProjectNameSaveJob(
    private val viewModel: ProjectDetailViewModel2,
) : suspend (LiveDataScope<OperationResult<Unit>>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<OperationResult<Unit>>) {
        // Without a current project there is nothing to update, so the job returns without
        // emitting any result.
        val project = viewModel.projectNameFlow.value ?: return
        val name = viewModel.projectNameState.value
        // Both null and empty input are stored as null, so an empty field never persists an empty
        // string.
        project.notes = if (!name.isNullOrEmpty()) name else null
        (viewModel.projectRepository as OfflineFirstRepository).update(project)
        collector.emit(OperationResult.success(Unit))
    }
}
