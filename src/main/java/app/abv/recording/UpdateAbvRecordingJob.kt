/*
 * Stores a new ABV calculation method on the recording that recordingFlow currently holds, by
 * building a copy and passing it to the sync repository's update.
 */
package app.abv.recording

import app.brewing.project.ABVRecording
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import kotlinx.coroutines.flow.first

internal class UpdateAbvRecordingJob(
    private val viewModel: AbvRecordingViewModel,
    private val abvCalculationMethod: ABVCalculationMethod,
) {

    suspend fun run() {
        // Only the current value is taken. A null result or a null abvRecording skips the update,
        // and an empty flow makes first() throw NoSuchElementException.
        viewModel.recordingFlow.first()?.abvRecording?.let { abvRecording ->
            viewModel.abvRecordingRepository.update(
                // A copy of the recording with the new method (ABVRecording is no data class).
                with(abvRecording) {
                    // All other fields pass through in constructor order, and syncState is set
                    // separately after construction.
                    ABVRecording(
                        id, projectId, density, densitymeterTemperature, refractiveIndex, zalvezaTemperature,
                        this@UpdateAbvRecordingJob.abvCalculationMethod, createdAt, updatedAt, deletedAt, archivedAt,
                    ).also { it.syncState = syncState }
                }
            )
        }
    }
}
