/*
 * A single function object whose action is chosen by the type code. Type 0 treats the value as a
 * ZalvezaCorrection and, if the view model has a loaded project, saves it in a coroutine on the
 * view model's io dispatcher. Any other code treats the value as a UUID and returns the
 * repository's getLive result.
 */
package app.correction

import androidx.lifecycle.viewModelScope
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import java.util.UUID
import kotlinx.coroutines.launch
import projectcorrection.ProjectCorrectionViewModel

class CorrectionActions(
    private val viewModel: ProjectCorrectionViewModel,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            // Throws ClassCastException if the value is not a ZalvezaCorrection.
            val formula = value as ZalvezaCorrection
            val project = viewModel.results.value
            // With no loaded project the chosen formula is dropped and nothing is saved.
            if (project != null) {
                viewModel.viewModelScope.launch(viewModel.io) {
                    saveCorrection(viewModel, project, formula)
                }
            }
            // Returns at once, before the launched save has finished.
            Unit
        }
        else -> viewModel.projectRepository.getLive(value as UUID)
    }
}
