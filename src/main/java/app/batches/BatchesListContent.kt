package app.batches

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.bluetooth.collectors.ItemKeyLambda
import app.brewing.project.ProjectWithData
import app.settings3.SettingsRepository

/** LazyList builder for the batches screen body. */
class BatchesListContent(
    val items: List<ProjectWithData>,
    val settings: SettingsRepository,
    val highlight: Boolean,
    val onClick: (Any?) -> Any?,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p0: LazyListScope) {
        val list = items
        // Passing a null key makes rows keyed by position, so inserting or removing a batch
        // recomposes the rows that follow it.
        p0.items(
            count = list.size,
            key = null,
            contentType = ItemKeyLambda(list, 3),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                BatchItemContent(list, settings, list, highlight, onClick),
            ),
        )
    }
}
