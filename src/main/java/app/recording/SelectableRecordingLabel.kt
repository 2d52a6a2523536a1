/*
 * Wraps a recording label with a mutable selection flag, and type returns that same label.
 */
package app.recording

import com.jalrezo.masterapp.data.model.local.RecordingLabel

data class SelectableRecordingLabel(
    val recordingLabel: RecordingLabel,
    var isSelected: Boolean
) {
    val type get() = recordingLabel
}
