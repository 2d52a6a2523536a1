/*
 * Builds a label named by the given text and stores it through labelRepository.
 */
package app.recording

import com.jalrezo.masterapp.data.model.local.RecordingLabel

internal suspend fun ProjectViewModel.insertLabel(newLabel: String) {
    val label = RecordingLabel(newLabel)
    label.name = newLabel
    labelRepository.insert(label)
}
