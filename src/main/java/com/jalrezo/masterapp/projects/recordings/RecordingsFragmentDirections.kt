/*
 * Builds the navigation action to the reading editor. Both UUIDs are passed as Serializable bundle
 * values under "projectId" and "recordingId", and these keys must match the editor's argument
 * names.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.util.UUID

/** Safe Args directions of the recordings list: a tap on a reading opens its editor. */
object RecordingsFragmentDirections {
    fun actionRecordingsFragmentToEditRecordingFragment(projectId: UUID, recordingId: UUID): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_recordingsFragment_to_editRecordingFragment
        override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId); putSerializable("recordingId", recordingId) }
    }
}
