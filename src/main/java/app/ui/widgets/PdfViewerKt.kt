/*
 * Renders PDF files in Compose and first fetches them from a URL when needed. PdfUrlViewer asks
 * its view model to download the file, then animates in PdfView once the state carries a file.
 * PdfView opens a PdfRenderer for that file and passes it to PdfPageContent, along with the mutex
 * and coroutine scope it shares with its own disposal. CoilImage draws an already produced image
 * through Coil with an explicit size and memory cache key.
 */
package app.ui.widgets

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import theme.getThemeColor
import coil3.SingletonImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.size.Dimension.Pixels
import com.jalrezo.masterapp.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Requests the image at exactly width by height pixels and stores it under the given memory cache
 * key and extras, so the same key can be served from the cache; null extras become an empty map.
 */
@Composable
fun CoilImage(
    model: coil3.Image,
    imageSource: MemoryCache.Key,
    width: Int,
    height: Int,
) {
    val backgroundDividerColor = getThemeColor(R.color.backgroundDivider)
    val context = LocalContext.current
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .size(Pixels(width), Pixels(height))
                .data(model)
                .memoryCacheKey(imageSource.key)
                .memoryCacheKeyExtras(imageSource.extras ?: emptyMap())
                .build(),
            imageLoader = SingletonImageLoader.get(LocalContext.current),
            contentScale = ContentScale.Fit,
        ),
        modifier =
            Modifier
                .background(color = Color.White)
                .border(width = 0.1.dp, color = backgroundDividerColor)
                .then(Modifier.fillMaxSize()),
        contentDescription = imageSource.key,
        contentScale = ContentScale.Fit,
    )
}

@Suppress("LongParameterList")
@Composable
fun PdfView(
    modifier: Modifier,
    file: File,
    onRenderingFailed: (cause: Throwable) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Serializes access to the renderer between page rendering and closing
    val mutex = remember { Mutex() }

    // Keyed on file, so a new file closes the old renderer through awaitDispose and opens a fresh
    // one; the value stays null until opening succeeds and remains null if it fails.
    val renderer by produceState<PdfRenderer?>(null, file) {
        val pdfRenderer =
            try {
                mutex.withLock {
                    PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
                }
            } catch (e: IOException) {
                onRenderingFailed(e)
                return@produceState
            } catch (e: SecurityException) {
                onRenderingFailed(e)
                return@produceState
            }
        value = pdfRenderer
        awaitDispose {
            // Closing runs on the composition scope's dispatcher, detached from its cancellation,
            // under the mutex so it waits for any page render in progress; awaitDispose itself
            // cannot suspend.
            coroutineScope.launch(NonCancellable) { mutex.withLock { pdfRenderer.close() } }
        }
    }

    // The caller's modifier comes first, then the box fills the space and paints the viewer
    // background behind the pages.
    BoxWithConstraints(
        modifier =
            modifier
                .then(Modifier.fillMaxSize())
                .background(getThemeColor(R.color.pdfViewerBackground)),
    ) {
        PdfPageContent(
            file = file,
            context = context,
            coroutineScope = coroutineScope,
            mutex = mutex,
            renderer = renderer,
            onRenderingFailed = onRenderingFailed,
        )
    }
}

@Composable
fun PdfUrlViewer(
    modifier: Modifier = Modifier,
    viewModel: PdfViewerViewModel = hiltViewModel(),
    url: String,
) {
    val state by viewModel.stateFlow.collectAsState()
    val file = state.file
    // Keyed on Unit, so the download starts once when the viewer enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadPdfFile(url)
    }
    // Animates on the boolean between the empty state and the viewer; the extra null check lets
    // file be used as non-null inside.
    AnimatedContent(targetState = file != null, label = "PdfUrlViewer content change animation") { isFileLoaded ->
        if (isFileLoaded && file != null) {
            // Throwables that are not Exceptions are wrapped so they can still be logged as an
            // Exception.
            PdfView(
                modifier = modifier,
                file = file,
                onRenderingFailed = { throwable ->
                    viewModel.logRepository.logException(exception = throwable as? Exception ?: Exception(throwable))
                },
            )
        }
    }
}
