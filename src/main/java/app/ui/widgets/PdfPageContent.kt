/*
 * Lays out a PDF's pages in a lazy column. It computes a single page height from the box width and
 * the first page's aspect ratio. NotesListBuilder builds the list content from that size, the
 * shared renderer state, the mutex and the coroutine scope, and rendering failures are passed on
 * to onRenderingFailed.
 */
package app.ui.widgets

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * The pages of the PDF open in [renderer], one below the other at the full width of the box; each
 * page keeps the height-to-width ratio of the document's first page. Nothing is listed until the
 * renderer is open.
 */
@Composable
fun BoxWithConstraintsScope.PdfPageContent(
    file: File,
    context: Context,
    coroutineScope: CoroutineScope,
    mutex: Mutex,
    renderer: PdfRenderer?,
    onRenderingFailed: (cause: Throwable) -> Unit,
) {
    // Keyed on the renderer, so a new renderer instance gets fresh state, which is then handed to
    // the builder.
    val rendererState = remember(renderer) { mutableStateOf(renderer) }
    val pageCount = renderer?.pageCount ?: 0
    if (renderer == null || pageCount == 0) return
    val widthPx = constraints.maxWidth
    val ratio = remember(renderer) {
        // Page 0 is opened once per renderer, and use closes it again; PdfRenderer allows only one
        // open page at a time. The width is coerced to at least 1 so it can never divide by zero.
        renderer.openPage(0).use { page -> page.height.toFloat() / page.width.coerceAtLeast(1) }
    }
    // Example: a 1080px box with a 595×842 first page gives a ratio of 842/595 ≈ 1.415 and a
    // height of 1528px; the result is at least 1.
    val heightPx = (widthPx * ratio).toInt().coerceAtLeast(1)
    // Rebuilt whenever the page count, file, size or renderer changes, for example when a rotation
    // changes the width.
    val pageList = remember(pageCount, file, widthPx, heightPx, renderer) {
        NotesListBuilder(pageCount, file, context.applicationContext, widthPx, heightPx, coroutineScope, mutex, rendererState) {
            onRenderingFailed(it as Throwable)
        }
    }
    LazyColumn(content = pageList)
}
