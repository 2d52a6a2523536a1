/*
 * Hands the uri string to the view model's loadPdfFile call.
 */
package app.ui.widgets

suspend fun RenderRequestRunner(
    pdfViewerViewModel: PdfViewerViewModel,
    uri: String
) {
    pdfViewerViewModel.loadPdfFile(uri)
}
