/*
 * Deletes a label through labelRepository.deleteAndSync with the flag set to true.
 */
package app.recording

import com.jalrezo.masterapp.data.model.local.RecordingLabel

internal suspend fun ProjectViewModel.deleteLabel(label: RecordingLabel) {
    return labelRepository.deleteAndSync(label, true)
}
