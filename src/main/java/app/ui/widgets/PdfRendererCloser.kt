package app.ui.widgets

import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The lock is taken even when the renderer is null.
 */
suspend fun PdfRendererCloser(renderLock: Mutex, pdfRenderer: PdfRenderer?) {
    renderLock.withLock {
        // Closing under the lock keeps the renderer from being closed during a page render.
        pdfRenderer?.close()
    }
}
