/*
 * Applies a project data change to the currently loaded project and then emits success to a
 * LiveData builder. When no project state is loaded, nothing is saved or emitted.
 */
package app.loading

import androidx.lifecycle.LiveDataScope
import app.brewing.project.ProjectData
import app.ui.devices.OperationResult

class StateCollectingLambda(private val viewModel: ProjectDetailViewModel, private val query: ProjectData,) {

    suspend fun collectTo(collector: LiveDataScope<OperationResult>) {
        val state = viewModel.projectStateLiveData.value ?: return
        viewModel.projectRepository.updateProjectRecipe(state.project, query, true)
        collector.emit(OperationResult.success(Unit))
    }
}
