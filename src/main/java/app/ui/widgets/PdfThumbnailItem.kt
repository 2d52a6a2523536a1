package app.ui.widgets

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import coil3.imageLoader
import coil3.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * Renders a thumbnail cell for a specific PDF page. A thumbnail found in Coil's memory cache is
 * shown right away; otherwise the page is rendered in [renderScope].
 *
 * @param file PDF document containing the page.
 * @param appContext Context used to reach Coil's memory cache.
 * @param thumbWidthPx Width of the thumbnail.
 * @param thumbHeightPx Height of the thumbnail.
 * @param renderScope Coroutine scope for asynchronous rendering.
 * @param renderLock Mutex shared across thumbnail renders to serialize them.
 * @param rendererState Reference to the current PdfRenderer instance.
 * @param onRenderError Invoked when rendering the thumbnail fails.
 */
class PdfThumbnailItem(
    private val file: File,
    private val appContext: Context,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int,
    private val renderScope: CoroutineScope,
    private val renderLock: Mutex,
    private val rendererState: MutableState<PdfRenderer?>,
    private val onRenderError: (Exception) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The key joins file name and page index, e.g. "doc.pdf-3", so equal names share entries
        // per page.
        val cacheKey = MemoryCache.Key("${file.name}-$index", emptyMap())
        val cachedImage = appContext.imageLoader
            .memoryCache?.get(cacheKey)?.image
        // Only the first cache lookup seeds the state; later it changes only when the loader
        // publishes an image.
        val imgState = remember {
            mutableStateOf(cachedImage)
        }
        // When the loader sets imgState, this branch shows CoilImage and the effect leaves
        // composition; cancelling the finished job then has no effect.
        imgState.value?.let { cachedImg ->
            CoilImage(cachedImg, cacheKey, thumbWidthPx, thumbHeightPx)
        } ?: DisposableEffect(file, index) {
            val renderJob = renderScope.launch {
                PdfThumbnailLoader(
                    thumbWidthPx, thumbHeightPx, renderLock, appContext, cacheKey,
                    onRenderError, rendererState, index, imgState
                )
            }
            onDispose {
                // Cancelling when the cell is disposed lets the loader stop at its isActive check
                // instead of rendering an unseen page.
                renderJob.cancel()
            }
        }
    }
}
