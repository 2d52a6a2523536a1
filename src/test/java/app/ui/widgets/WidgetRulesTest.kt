/*
 * Drives PdfViewerViewModel against the local HTTP server from BackendStandIn in three steps: a
 * path the server does not hold, a served byte array, then the same URL after the server stops.
 * The Logs repository keeps every exception the view model reports. The last step checks for a
 * logged failure by counting those exceptions, not by catching one.
 */
package app.ui.widgets

import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.squareup.picasso.OkHttp3Downloader
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The shared PDF viewer downloads the file the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
    /**
     * Only exceptions are kept and plain log lines are dropped, so errors.size counts reported
     * failures alone.
     */
    private class Logs : LogRepository {
        val errors = ArrayList<Exception>()
        override fun logException(exception: Exception) { errors += exception }
        override fun log(message: String, level: LogLevel, module: String, type: DeviceType?) {}
    }

    @Test
    fun pdfViewerDownloadsTheServedFileAndLogsFailures() = runBlocking {
        val server = BackendStandIn()
        // The keys in files begin with a slash while the loaded URLs append the path straight
        // after this base, so the two only meet if the base ends in one.
        val base = server.start()
        val pdf = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF".toByteArray()
        server.files["/docs/guide.pdf"] = pdf
        val logs = Logs()
        val viewer = PdfViewerViewModel(logs, OkHttp3Downloader(OkHttpClient()))
        // A missing file leaves the viewer empty.
        viewer.loadPdfFile(base + "docs/missing.pdf")
        assertNull(viewer.stateFlow.value.file)
        viewer.loadPdfFile(base + "docs/guide.pdf")
        assertArrayEquals(pdf, viewer.stateFlow.value.file!!.readBytes())
        // With the server gone the I/O failure is logged, not thrown.
        server.stop()
        // A fresh view model shares the same Logs. The count of 1 below also shows that the
        // missing file earlier logged nothing.
        PdfViewerViewModel(logs, OkHttp3Downloader(OkHttpClient())).loadPdfFile(base + "docs/guide.pdf")
        assertEquals(1, logs.errors.size)
    }
}
