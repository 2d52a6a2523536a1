package app.batch

import app.brewing.edit.prepareForSave
import app.brewing.project.InstrumentEntity
import app.brewing.project.Project
import app.animation.visible.AppSettingsHolder
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ApplicationType
import androidx.lifecycle.LiveDataScope
import app.flow.FlowAwaiter
import java.util.UUID

class SaveStyleCoroutine(
    private val viewModel: AddBatchViewModel
) {

    /**
     * Emits the saved project, or null when the name fails validation.
     */
    suspend operator fun invoke(collector: LiveDataScope<Project?>) {
        viewModel.validateName()
        if (viewModel.nameValidLiveData.value == false || viewModel.nameState.value == null) {
            collector.emit(null)
        }
        val localBatch = viewModel.nameState.value as String? ?: return
        val localBatchData = viewModel.batchLiveData.value as InstrumentEntity?
        val localBatchId = localBatchData?.id

        // The state flow is awaited only when a project is selected; otherwise everything is
        // treated as a new project.
        val selected = viewModel.selectedProjectId.value as UUID?
        val existingSelection = selected?.let { FlowAwaiter.awaitFirst(viewModel.stateFlow) }

        val existingProject = existingSelection?.project
        if (existingProject != null) {
            viewModel.syncProjectBatch(existingProject.projectId)
        }

        // An existing project is updated in place; otherwise a fresh Project is filled in.
        val target = (existingProject ?: Project()).also {
            it.projectName = localBatch
            it.recipeId = viewModel.projectSettings.value?.id
            it.styleIconName = (
                    viewModel.projectTitle.value as String?
                            ?: AppSettingsHolder.current(JalreZoApp).identifier
                    )
            it.notes = viewModel.projectDescription.value as String?
            it.barcode = viewModel.projectCode.value as String?
            it.applicationType = viewModel.applicationTypeState.value as ApplicationType?
        }

        // The project is prepared before the recipe and project are written.
        target.prepareForSave()
        viewModel.projectSettings.value?.let { settings ->

            // Count the project only when it gets a different recipe.
            if (existingSelection?.getRecipe()?.id != settings.id) {
                // A null count is treated as 0, so the first link sets it to 1.
                settings.projectCount = (settings.projectCount ?: 0) + 1
                settings.modify()
            }

            viewModel.batchRepository.upsertAndSync(settings, true)
        }

        val boundBatchId = existingSelection?.findInstrumentAssociation()?.instrumentId
        // Links only when the batch differs from the instrument already bound; with no existing
        // selection any batch id gets linked.
        if (localBatchId != null && localBatchId != boundBatchId) {
            viewModel.remoteRepository.linkToProject(localBatchId, target.projectId)
        }

        // The project is written last, after the recipe and the batch link.
        viewModel.projectRepository.upsertAndSync(target, true)
        collector.emit(target)
    }
}
