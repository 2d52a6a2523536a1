package app.recipe.edit

import androidx.lifecycle.liveData
import formatting.NumberFormatter
import java.util.UUID

// kind selects which editor callback this instance serves.
internal class EditorActionHandler(
    private val viewModel: AddRecipeViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast fails if kind 0 is given anything but a non-null Float; the formatted
                // result replaces the batch size.
                viewModel.batchSize.value = NumberFormatter.format((value as Float).toDouble(), 1)
                return Unit
            }
            1 -> {
                viewModel.validateInputs()
                return Unit
            }
            else -> {
                // A null id starts no work and returns null instead of Unit.
                val id = value as UUID?
                // Work for the selected id runs on the view model's io context.
                return if (id != null) liveData(viewModel.io) { RecipeWithStyleCollector(viewModel, id)(this) } else null
            }
        }
    }
}
