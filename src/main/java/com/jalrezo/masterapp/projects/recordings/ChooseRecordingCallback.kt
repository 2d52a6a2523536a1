/*
 * Routes one untyped value to a ChooseRecordingDialogFragment action picked by kind, casting the
 * value to the type that action expects.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.navigation.fragment.findNavController
import app.brewing.project.ProjectData

// Lambdas of ChooseRecordingDialogFragment, selected by kind
class ChooseRecordingCallback(@JvmField val fragment: ChooseRecordingDialogFragment, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A false value leaves the dialog where it is.
            0 -> if (p1 as Boolean) fragment.findNavController().navigateUp()
            1 -> fragment.viewModel.checkProjectData(p1 as ProjectData)
            else -> fragment.viewModel.existingRecordingName(p1 as Boolean)
        }
    }
}
