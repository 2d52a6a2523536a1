package app.ui.widgets

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.squareup.picasso.OkHttp3Downloader
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Job 14.1: rules of the shared widgets (input field, badges, titled card) and the PDF viewer's download. */
@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)

    @Test
    fun inputFieldStoresEachEditThenPassesItOn() {
        val text: MutableState<String?> = mutableStateOf(null)
        val seen = ArrayList<String>()
        show { InputField(text, placeholder = "Batch name") { seen += it } }
        rule.onNodeWithText("Batch name").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("IPA")
        rule.waitForIdle()
        assertEquals("IPA", text.value)
        assertEquals(listOf("IPA"), seen)
    }

    @Test
    fun badgesShowUpperCasedTitleAndAlwaysBangForAlerts() {
        show { TitledCard("Notes", trailing = { ProBadge() }) { AlertBadge("3 new") } }
        rule.onNodeWithText("Notes").assertIsDisplayed()
        rule.onNodeWithText("PRO").assertIsDisplayed()
        rule.onNodeWithText("!").assertIsDisplayed()
        rule.onNodeWithText("3 new").assertDoesNotExist()
    }

    private class Logs : LogRepository {
        val errors = ArrayList<Exception>()
        override fun logException(exception: Exception) { errors += exception }
        override fun log(message: String, level: LogLevel, module: String, type: DeviceType?) {}
    }

    @Test
    fun pdfViewerDownloadsTheServedFileAndLogsFailures() = runBlocking {
        val server = BackendStandIn()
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
        PdfViewerViewModel(logs, OkHttp3Downloader(OkHttpClient())).loadPdfFile(base + "docs/guide.pdf")
        assertEquals(1, logs.errors.size)
    }
}
