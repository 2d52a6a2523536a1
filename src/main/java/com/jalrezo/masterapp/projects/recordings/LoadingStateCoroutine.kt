/*
 * Marks a recording as the project's fermenting state, may clear the project recipe, and then
 * posts true to isLoadingLiveData.
 */
package com.jalrezo.masterapp.projects.recordings

import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.data.repository.ProjectRepositoryImpl

suspend fun loadingStateCoroutine(viewModel: RecordingsViewModel2, projectData: ProjectWithData, recording: ProjectData) {

    val project = projectData.project
    (viewModel.projectRepository as ProjectRepositoryImpl).updateFermentingState(project, recording, true)
    // reading at or after the original gravity reading: reset the project recipe
    if (recording.createdAt >= (projectData.getOriginalGravity()?.createdAt ?: 0L))
        (viewModel.projectRepository as ProjectRepositoryImpl).updateProjectRecipe(projectData.project, null, true)
    viewModel.isLoadingLiveData.postValue(true)
}
