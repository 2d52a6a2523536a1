package app.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.MutableState
import coil3.Image
import coil3.asImage
import coil3.imageLoader
import coil3.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Renders a PDF page into a bitmap and caches it for reuse.
 *
 * The page is rendered in the provided [coroutineContext] under a [renderLock] to ensure thread
 * safety with other render requests. [onError] is invoked if the render fails.
 *
 * @param thumbWidthPx Width of the rendered bitmap.
 * @param thumbHeightPx Height of the rendered bitmap.
 * @param renderLock Coroutine mutex shared by callers to serialize PDF renders.
 * @param appContext Application context for Coil operations.
 * @param cacheKey Cache key identifying the thumbnail in Coil's memory cache.
 * @param onError Callback invoked with the thrown exception on failure.
 * @param rendererState Mutable state holding the current [PdfRenderer] instance.
 * @param pageIndex Index of the PDF page to render.
 * @param thumbnailState Receives the rendered image.
 */
suspend fun CoroutineScope.PdfThumbnailLoader(
    thumbWidthPx: Int,
    thumbHeightPx: Int,
    renderLock: Mutex,
    appContext: Context,
    cacheKey: MemoryCache.Key,
    onError: (Exception) -> Unit,
    rendererState: MutableState<PdfRenderer?>,
    pageIndex: Int,
    thumbnailState: MutableState<Image?>,
) {
    // The bitmap is allocated before taking the lock, so allocation never holds up other renders
    // waiting on it.
    val bmp = Bitmap.createBitmap(
        thumbWidthPx,
        thumbHeightPx,
        Bitmap.Config.ARGB_8888
    )
    renderLock.withLock {
        // A job cancelled while waiting for the lock returns here, so nothing is rendered, cached
        // or published.
        if (!isActive) return
        try {
            // With no renderer open yet, the render is skipped and the blank bitmap is still
            // cached and published below.
            rendererState.value?.openPage(pageIndex)?.use { page ->
                page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        } catch (e: Exception) {
            // On failure nothing is cached and thumbnailState keeps its previous value.
            onError(e)
            return
        }
    }
    val image = bmp.asImage()
    // If Coil has no memory cache, the image is still published to thumbnailState.
    appContext.imageLoader.memoryCache?.set(
        cacheKey,
        MemoryCache.Value(image, emptyMap())
    )
    thumbnailState.value = image
}
