/*
 * Emits a project's non-deleted recordings created after its latest fermenting state, sorted with
 * SortComparator(11), or emits null when no project is given.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import app.brewing.project.ProjectWithData
import app.brewing.project.SortComparator
import java.util.UUID

suspend fun LiveDataScope<List<ProjectDataWithProject>?>.recentRecordingsCoroutine(
    projectId: UUID?,
    projectData: ProjectWithData?,
    viewModel: RecordingsViewModel2
) {

    val lastFermentingState: ProjectDataWithProject? =
        projectId?.let { viewModel.recordingRepository.fetchFermentingStateForProject(projectId) }
    val lastFermentingTime = lastFermentingState?.projectData?.createdAt ?: 0L

    if (projectData == null) {
        emit(null)
        return
    }

    emit(
        viewModel.recordingRepository
            .fetchProjectsWithDatas(projectData.project.projectId)
            ?.filter { it.projectData.isDeleted() == false && it.projectData.createdAt > lastFermentingTime }
            ?.sortedWith(SortComparator(11))
    )
}
