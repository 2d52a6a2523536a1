/*
 * Moves each checked project-data entry to project projectId, saves them, then updates that
 * project and emits it as a success. It returns untouched when nothing is checked or the first
 * entry has no project; if the destination can't be loaded, entries stay saved but nothing is
 * emitted.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveDataScope
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.ui.devices.OperationResult
import java.util.UUID

internal suspend fun CheckedProjectsDeleter(
    viewModel: RecordingsViewModel,
    projectId: UUID,
    emit: LiveDataScope<OperationResult>
) {
    val firstProjectData = viewModel.checkedProjectDatas.firstOrNull()
    if (firstProjectData == null) return
    // Read before the loop overwrites projectId, so it holds the first entry's previous project.
    val pid = firstProjectData.projectId
    if (pid == null) return


    // Reassign every checked entry to the target project
    val ids = mutableListOf<UUID>()
    viewModel.checkedProjectDatas.forEach { projectData ->
        ids.add(projectData.id)
        projectData.projectId = projectId
    }

    viewModel.handleOgAndFgForCheckedProjectDatas(pid)
    viewModel.projectDataRepository.update(viewModel.checkedProjectDatas.toMutableList())

    val destinationProject = viewModel.projectRepository.get(projectId)
    if (destinationProject == null) {
        viewModel.checkedProjectDatas.clear()
        viewModel.isEditing.value = false
        return
    }
    viewModel.projectRepository.update(destinationProject)
    emit.emit(OperationResult.success(destinationProject))
    viewModel.checkedProjectDatas.clear()
    viewModel.isEditing.value = false
}
