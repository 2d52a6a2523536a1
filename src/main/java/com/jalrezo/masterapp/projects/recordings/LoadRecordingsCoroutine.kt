/*
 * Asks findLatestMatch for the instrument association that matches the project's final gravity
 * time. It then replaces recordingsFlow with only the instruments whose id equals that
 * association's instrumentId.
 */
package com.jalrezo.masterapp.projects.recordings

import app.helpers.CommonUtils
import kotlinx.coroutines.flow.update
import app.data.repository.ProjectRepositoryImpl
import java.util.UUID

suspend fun loadRecordingsCoroutine(projectId: UUID, viewModel: RecordingsViewModel2) {

    val project = (viewModel.projectRepository as ProjectRepositoryImpl).fetchProjectWithData(projectId)
    val deviceUsed = project?.instrumentAssociations?.let { CommonUtils.findLatestMatch(it, project?.getFinalGravity()?.createdAt) }
    viewModel.recordingsFlow.update {
        viewModel.recordingDataRepository.fetchInstruments().filter { recording -> recording.id == deviceUsed?.instrumentId }
    }
}
