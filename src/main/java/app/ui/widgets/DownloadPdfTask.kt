/*
 * Downloads a PDF over HTTP into a temporary file and publishes that file to the viewer's state.
 * The state is left untouched when the response fails or has no body.
 */
package app.ui.widgets

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import okhttp3.Request
import okhttp3.ResponseBody

internal class DownloadPdfTask(
    private val url: String,
    private val viewModel: PdfViewerViewModel,
    private val fileRef: Ref.ObjectRef<File>,
    private val fileName: String,
) {
    suspend operator fun invoke() {
        val request =
            Request.Builder()
                .url(url)
                .build()
        val response = viewModel.httpClient.load(request)

        if (response.isSuccessful) {
            val body: ResponseBody = response.body ?: return

            body.byteStream()?.apply {
                // createTempFile adds a unique part between the prefix and the .pdf suffix, so
                // repeated downloads of one URL get separate files.
                fileRef.element = File.createTempFile(fileName, ".pdf")
                fileRef.element.outputStream().use { this.copyTo(it) }
                this.close()
                viewModel.state.update { PdfViewerState(fileRef.element) }
            } ?: return
        }
    }
}
