/*
 * Takes the current recording once. If it exists, it is deleted through the repository with true
 * passed along. AddBatchSerializerCompanion is then always sent, which clears the deletion alert
 * in the reducer.
 */
package app.abv.recording

import kotlinx.coroutines.flow.first

class SaveAndSyncEffect(private val viewModel: AbvRecordingViewModel) {
    suspend operator fun invoke() {
        val recordingWithProject =
            viewModel.recordingFlow.first()

        recordingWithProject?.let {
            viewModel.abvRecordingRepository.deleteAndSync(
                it.abvRecording,
                true
            )
        }

        viewModel.sendEvent(AddBatchSerializerCompanion)
    }
}
