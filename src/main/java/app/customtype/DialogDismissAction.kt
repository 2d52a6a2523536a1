/*
 * Acts as a no-argument callback for a project fragment that always clears its view model's busy
 * flag. Mode 1 also launches a reading save for the currently loaded project on the view model's
 * io context.
 */
package app.customtype

import androidx.lifecycle.viewModelScope
import app.recording.SaveReadingContinuation
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

class DialogDismissAction(
    private val fragment: ProjectFragment,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.viewModel.isBusy.value = false
            }

            1 -> {
                val viewModel = fragment.viewModel
                viewModel.isBusy.value = false
                val value = viewModel.labelsLive.value
                // When no labels are loaded the save is skipped, but the busy flag has already
                // been cleared.
                if (value != null) {
                    val projectId = value.project.projectId
                    viewModel.viewModelScope.launch(viewModel.io, block = SaveReadingContinuation(viewModel, projectId, true, null))
                }
            }

            else -> {
                fragment.viewModel.isBusy.value = false
            }
        }
    }
}
