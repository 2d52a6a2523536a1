/*
 * Holds the downloaded PDF file, or null while none is available.
 */
package app.ui.widgets

import java.io.File

data class PdfViewerState(
    val file: File?,
)
