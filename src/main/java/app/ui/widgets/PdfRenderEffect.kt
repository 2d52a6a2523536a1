package app.ui.widgets

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.ProduceStateScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

suspend fun ProduceStateScope<PdfRenderer?>.PdfRenderEffect(
    renderScope: CoroutineScope,
    file: File,
    renderLock: Mutex
): Nothing {
    // The file is opened on the IO dispatcher; value is set only after opening succeeds.
    val openJob = renderScope.launch(Dispatchers.IO) {
        value = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
    }
    awaitDispose {
        // --- CLEANUP PDF RESOURCES ---
        // Ensure PdfRenderer is closed when the composition is disposed to release file handles.
        renderScope.launch {
            // value is read once opening has finished, so a renderer opened after disposal is
            // still closed.
            openJob.join()
            PdfRendererCloser(
                renderLock, pdfRenderer = value
            )
        }
    }
}
