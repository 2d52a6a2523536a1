/*
 * Stores a log line through the app's LogRepositoryImpl and waits until a flush has written it to
 * the database. It then opens Settings, reveals the debug menu with five taps on the uppercased
 * measurement label, and enters the Logs route. Export is pressed twice, and each press must start
 * a chooser activity. The CSV left in the external cache is read afterwards to show that the
 * second export replaced the first instead of adding to it.
 */
package com.jalrezo.masterapp.support

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.util.performSuspending
import app.brewing.project.LogEntry
import app.data.repository.LogRepositoryImpl
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.dao.LogDaoQuery
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The debug menu's log viewer (Settings tab) lists the stored log lines and exports them as a CSV file to share, written afresh each time. */
@RunWith(RobolectricTestRunner::class)
class LogsScreenTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    // FileProvider keeps each authority's roots in a static cache, which outlives an earlier test's
    // own temporary storage directories in this JVM (the export then finds no root for its file).
    @Before fun forgetEarlierTestsFileRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Test
    fun logsScreenListsStoredLinesAndExportsThemAsCsv() {
        val a = compose.activity
        // The repository is taken from the application's generated component and cast to the
        // implementation, so the test can call flushLogs and reach logDao.
        val logs = ((a.application as MasterApp).generatedComponent() as AppComponent).logRepositoryProvider.get() as LogRepositoryImpl
        logs.log("first stored line", LogLevel.info, "LogsScreenTest", null)
        // Each poll flushes and then reads through Room's performSuspending with LogDaoQuery(1).
        // The result is cast to a list of LogEntry and searched for the line, so the screen is
        // opened only once the line is stored.
        compose.waitUntil(10_000) { runBlocking { logs.flushLogs(); performSuspending(logs.logDao.database, true, false, LogDaoQuery(1)) as List<LogEntry> }.any { it.text.contains("first stored line") } }
        // A click on the bottom bar's settings_graph item opens Settings as a tap would.
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        compose.waitForIdle()
        // Five taps on the uppercased measurement label reveal the debug menu's routes.
        repeat(5) { compose.onNodeWithText(a.getString(R.string.measurement).uppercase()).performClick() }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(a.getString(R.string.debug_menu_logs)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(a.getString(R.string.debug_menu_logs)).performClick()
        // Idling the looper each round lets the log list load before the line is searched.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText("first stored line", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // Exported twice: the file holds the second export alone.
        repeat(2) {
            compose.onNodeWithText(a.getString(R.string.export_logs)).performClick()
            // peekNextStartedActivity waits without taking the intent; nextStartedActivity then
            // removes it, so the second round sees only its own chooser.
            compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(a.application).peekNextStartedActivity() != null }
            val chooser = shadowOf(a.application).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        }
        // The file is read after both exports, so it holds whatever the last export left.
        val csv = File(a.externalCacheDir, "logs.csv").readText()
        assertTrue(csv, csv.startsWith("Timestamp, Message\n"))
        assertTrue(csv, csv.contains("first stored line"))
        // A single "Timestamp" means a single header; an appended second export would make it
        // occur twice.
        assertEquals(csv, 1, Regex("Timestamp").findAll(csv).count())
    }
}
