/*
 * Downloads a PDF from a URL into a temporary file on the IO dispatcher and exposes the result as
 * a read-only state flow for the viewer.
 */
package app.ui.widgets

import app.data.dao.LogRepository
import app.state2.BaseViewModel
import com.squareup.picasso.OkHttp3Downloader
import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class PdfViewerViewModel(
    internal val logRepository: LogRepository,
    internal val httpClient: OkHttp3Downloader,
) : BaseViewModel() {
    /**
     * Starts with no file; DownloadPdfTask replaces it when a download succeeds.
     */
    internal val state = MutableStateFlow(PdfViewerState(null))
    internal val stateFlow = state.asStateFlow()

    internal suspend fun loadPdfFile(url: String) {
        val urlPath = try {
            // The URL path with slashes turned into underscores becomes a readable file-name
            // prefix; for example, /docs/a.pdf gives _docs_a.pdf.
            URL(url).toURI().path.replace("/", "_")
        } catch (exception: URISyntaxException) {
            logRepository.logException(exception = exception)
            return
        }
        // A dash and the base-36 hash of that same path are appended to the prefix.
        val fileName = "$urlPath-${urlPath.hashCode().toString(36)}"
        val fileRef = Ref.ObjectRef<File>()

        try {
            withContext(Dispatchers.IO) {
                DownloadPdfTask(
                    url = url,
                    viewModel = this@PdfViewerViewModel,
                    fileRef = fileRef,
                    fileName = fileName,
                ).invoke()
            }
        } catch (exception: IOException) {
            // Network and file errors are logged and leave the state without a file.
            logRepository.logException(exception = exception)
        }
    }
}
