/*
 * Loads the project for recordingId and takes its final gravity's createdAt time. It then finds
 * the latest matching instrument association and stores that instrument's aggregate type in the
 * view model's instrumentAggregate. It returns without any update when the project or an
 * instrument id is missing.
 */
package com.jalrezo.masterapp.projects.recordings

import app.common2.InstrumentType2
import app.brewing.project.ProjectWithData.Companion.findLatestMatch
import kotlinx.coroutines.flow.update
import java.util.UUID

class InstrumentRecordingCollector(
    private val viewModel: RecordingsViewModel,
    private val recordingId: UUID,
) {

    suspend operator fun invoke() {
        val projectWithData =
            viewModel.projectRepository.getProjectWithDataById(recordingId)
                ?: return
        val ogId =
            projectWithData.getFinalGravity()?.createdAt
        // findLatestMatch receives a null time when the project has no final gravity.
        val instrumentId = projectWithData.instrumentAssociations
            ?.findLatestMatch(ogId)
            ?.instrumentId
            ?: return
        // Falls back to InstrumentType2.default when the instrument id no longer resolves to a
        // stored instrument.
        viewModel.instrumentAggregate.update {
            viewModel.instrumentRepository.findInstrumentById(
                id = instrumentId
            )?.aggregate ?: InstrumentType2.default
        }
    }
}
