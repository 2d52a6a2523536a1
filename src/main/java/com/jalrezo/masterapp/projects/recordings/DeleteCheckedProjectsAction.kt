package com.jalrezo.masterapp.projects.recordings

import app.ui.devices.OperationResult

class DeleteCheckedProjectsAction(private val viewModel: RecordingsViewModel) {

    suspend operator fun invoke() {
        viewModel.delete.postValue(OperationResult.loading(Unit))

        // With no checked projects this returns early, first following the loading state posted
        // above with success.
        val projectId =
            viewModel.checkedProjectDatas.firstOrNull()?.projectId
                ?: return viewModel.delete.postValue(OperationResult.success(Unit))

        viewModel.handleOgAndFgForCheckedProjectDatas(projectId)

        // The stored rows are marked deleted, not the list's own items: marked in place, the
        // re-read batch would equal the one the list holds and the list would not change.
        viewModel.projectDataRepository.deleteAndSync(
            viewModel.checkedProjectDatas.map { viewModel.projectDataRepository.dao.get(it.id) ?: it },
            syncToServer = true,
        )

        // Cleared only after deleteAndSync has received its own copy, so the deletion still sees
        // every checked item.
        viewModel.checkedProjectDatas.clear()
        viewModel.isEditing.value = false

        viewModel.delete.postValue(OperationResult.success(Unit))
    }
}
