package app.loading

import androidx.lifecycle.LiveDataScope
import app.common.OperationResult
import app.util.markModified
import com.jalrezo.masterapp.enums.ProjectState

internal class SaveProjectLambda(
    private val viewModel: ProjectStateViewModel
) {
    /**
     * Emits loading, then success after the update. With no project loaded it returns before
     * emitting anything.
     */
    suspend operator fun invoke(liveDataScope: LiveDataScope<OperationResult<Unit>>) {
        val project = viewModel.projectLiveData.value ?: return

        liveDataScope.emit(OperationResult.loading())

        project.project.setProjectState(ProjectState.completed)
        // An empty name is stored as null, not as an empty string.
        project.project.notes =
            viewModel.projectName.value?.takeIf { it.isNotEmpty() }
        project.project.rating = viewModel.projectResult.value
        // Marked modified before update so the saved row carries the change flag.
        project.project.markModified()
        viewModel.projectRepository.update(project.project)
        liveDataScope.emit(OperationResult.success(Unit))
    }
}
