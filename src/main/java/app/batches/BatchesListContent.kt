package app.batches

import androidx.compose.foundation.lazy.LazyListScope
import app.brewing.project.ProjectWithData
import app.settings3.SettingsRepository

/** LazyList builder for the batches screen body. */
class BatchesListContent(
    val items: List<ProjectWithData>,
    val settings: SettingsRepository,
    val highlight: Boolean,
    val onClick: (ProjectWithData) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p0: LazyListScope) {
        val list = items
        // Rows are keyed by position, so inserting or removing a batch recomposes the rows that
        // follow it.
        p0.items(count = list.size, key = null) { index ->
            val batch = list[index]
            BatchItemContent(batch, settings, batch == list.first(), highlight, onClick)
        }
    }
}
