/*
 * Marks the project loaded in ProjectStateViewModel as completed with the edited notes and rating,
 * then updates it through projectRepository, emitting loading before and success after.
 */
package app.loading

import androidx.lifecycle.LiveDataScope
import app.ui.devices.OperationResult
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ProjectState

internal class SaveProjectLambda(
    private val viewModel: ProjectStateViewModel
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<OperationResult>) {
        // With no loaded project nothing is emitted at all.
        val project = viewModel.dataState.value ?: return

        liveDataScope.emit(OperationResult.loading<Unit>())

        project.project.projectState = ProjectState.completed
        // An empty notes field is stored as null.
        project.project.notes =
            viewModel.projectName.value?.takeIf { it.isNotEmpty() }
        project.project.rating = viewModel.projectResult.value
        project.project.syncState = SyncState.modified
        viewModel.projectRepository.update(project.project)
        liveDataScope.emit(OperationResult.success(Unit))
    }
}
