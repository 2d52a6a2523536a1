/*
 * Builds and saves a project from the add-batch form, reporting the result through a
 * LiveDataScope. An invalid name emits null. Otherwise the selected project, or a new one, is
 * filled from the view model's current values. The chosen recipe settings are counted and
 * upserted, the batch entry is linked, and the project is upserted, synced and emitted.
 */
package app.batch

import com.jalrezo.masterapp.data.model.local.SyncState
import app.brewing.project.InstrumentEntity
import app.brewing.project.Project
import app.animation.visible.AppSettingsHolder
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ApplicationType
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.first
import java.util.UUID

class SaveStyleCoroutine(
    private val viewModel: AddBatchViewModel
) {

    suspend operator fun invoke(collector: LiveDataScope<Project?>) {
        viewModel.validateName()
        // validateName runs first so that nameValidLiveData reflects the current name. A false
        // flag or a missing name ends the save with a null emission.
        if (viewModel.nameValidLiveData.value == false || viewModel.nameState.value == null) {
            collector.emit(null)
            return
        }
        val localBatch = viewModel.nameState.value as String? ?: return
        val localBatchData = viewModel.batchLiveData.value as InstrumentEntity?
        val localBatchId = localBatchData?.id

        // With no selected project id, the state flow is not read, so existingSelection stays null
        // and a new Project is built.
        val selected = viewModel.selectedProjectId.value as UUID?
        val existingSelection = selected?.let { viewModel.stateFlow.first() }

        val existingProject = existingSelection?.project
        if (existingProject != null) {
            viewModel.syncProjectBatch(existingProject.id)
        }

        // A reused project has its fields overwritten too. styleIconName falls back to the current
        // app's default style when no title is set.
        val target = (existingProject ?: Project()).also {
            it.projectName = localBatch
            it.recipeId = viewModel.projectSettings.value?.id
            it.styleIconName = (
                    viewModel.projectTitle.value as String?
                            ?: JalreZoApp.currentApp.appConfig.defaultProjectStyle
                    )
            it.notes = viewModel.projectDescription.value as String?
            it.barcode = viewModel.projectCode.value as String?
            it.applicationType = viewModel.applicationTypeState.value as ApplicationType?
        }

        target.syncState = SyncState.modified
        target.updatedAt = AppSettingsHolder.now()
        viewModel.projectSettings.value?.let { settings ->

            // Count the project only when it gets a different recipe.
            if (existingSelection?.getRecipe()?.id != settings.id) {
                // A null count starts from zero, so the first assignment yields 1.
                settings.projectCount = (settings.projectCount ?: 0) + 1
                settings.modify()
            }

            // Recipes are stored through the recipe DAO; their sync belongs to the recipe repository.
            viewModel.batchRepository.upsert(settings)
        }

        val boundBatchId = existingSelection?.findInstrumentAssociation()?.instrumentId
        // Entry creation is skipped when there is no batch id or when it equals the instrument
        // already bound to the selection.
        if (localBatchId != null && localBatchId != boundBatchId) {
            viewModel.remoteRepository.findOrCreateEntry(localBatchId, target.id)
        }

        viewModel.projectRepository.upsertAndSync(target, true)
        collector.emit(target)
    }
}
