/*
 * Fills a lazy list with count thumbnail items for one file: invoke adds one item per index and
 * renders each through PdfThumbnailItem, passing the same file, context, scope, mutex and renderer
 * state to every item.
 */
package app.ui.widgets

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File

internal class NotesListBuilder(
    private val count: Int,
    private val file: File,
    private val context: Context,
    private val imageDiff: Int,
    private val yUpLimit: Int,
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val viewState: MutableState<PdfRenderer?>,
    private val action: (Any?) -> Any?
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope): Unit =
        lazyListScope.items(
            count = count,
            key = { index -> file.name + "-" + index },
            itemContent = { index ->
                PdfThumbnailItem(file, context, imageDiff, yUpLimit, scope, mutex, viewState) { action(it) }(this, index)
            },
        )
}
