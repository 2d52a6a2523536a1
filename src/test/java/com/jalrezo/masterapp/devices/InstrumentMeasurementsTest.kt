/*
 * Drives the app under Robolectric from Settings to one instrument's measurements page, with the
 * instrument and its measurements placed in the BackendApp.backend maps before any screen asks for
 * them. openMeasurements seeds instrument "tilt-1" and then clicks through the settings list, the
 * devices list and the instrument's settings. Because each screen loads after the click, it waits
 * for that screen's text before clicking again. One test seeds two readings and expects both
 * timestamps on the page. The other seeds no readings and expects the page's error message.
 */
package com.jalrezo.masterapp.devices

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.children
import app.di.waitForState
import app.di.BackendApp
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.text.DateFormat
import java.util.Date

/** An instrument's measurements page lists what the backend holds for it, or says it cannot load them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class InstrumentMeasurementsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for up to 30 s until some node shows the text. Each check first runs the tasks queued
     * on Robolectric's paused main looper, because posted UI work would otherwise never run.
     */
    private fun waitForText(text: String) = compose.waitForState(30_000) {
        ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Settings -> Manage my devices -> the backend's instrument -> "View readings". */
    private fun openMeasurements() {
        val a = compose.activity
        (a.application as BackendApp).awaitStart()
        BackendApp.backend.instruments["tilt-1"] = JsonObject(mapOf(
            "id" to JsonPrimitive("tilt-1"), "name" to JsonPrimitive("Red Tilt"), "type" to JsonPrimitive("TILT"),
            "metadata" to JsonObject(emptyMap()), "ingestionEndpoint" to JsonPrimitive("https://ingest.example/tilt-1"),
            "latestMeasurementReceivedAt" to JsonPrimitive(1_700_003_600_000L),
        ))
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        // The settings list is lazy, so the row must be scrolled into composition before it can be
        // found and clicked.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.manage_my_devices)))
        compose.onNodeWithText(a.getString(R.string.manage_my_devices)).performClick()
        waitForText("Red Tilt")
        compose.onNodeWithText("Red Tilt").performClick()
        waitForText(a.getString(R.string.view_readings))
        compose.onNodeWithText(a.getString(R.string.view_readings)).performClick()
    }

    @Test
    fun listsTheBackendsMeasurements() {
        val times = listOf(1_700_000_000_000L, 1_700_003_600_000L)
        // The three arrays are index-aligned: reading i has measuredAt times[i] and the
        // temperature and gravity at position i, giving two readings here.
        BackendApp.backend.instrumentMeasurements["tilt-1"] = JsonObject(mapOf(
            "measuredAt" to JsonArray(times.map { JsonPrimitive(it) }),
            "temperatureCelsius" to JsonArray(listOf(JsonPrimitive(20.0), JsonPrimitive(19.5))),
            "specificGravity" to JsonArray(listOf(JsonPrimitive(1.050), JsonPrimitive(1.048))),
        ))
        openMeasurements()
        // Each reading's time must appear formatted with the default locale's SHORT date and SHORT
        // time style.
        times.forEach { waitForText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(it))) }
        assertEquals(R.id.instrumentMeasurementsFragment, compose.activity.navController.currentDestination?.id)
        // Its toolbar offers Settings only.
        val page = compose.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<InstrumentMeasurementsFragment>().single()
        // Titles are compared in menu order, so any extra or reordered toolbar item fails the
        // test.
        assertEquals(listOf(compose.activity.getString(R.string.settings_title)), page.binding.toolbarInclude.toolbar.menu.children.map { it.title.toString() }.toList())
    }

    @Test
    fun measurementsTheBackendLacksShowTheError() {
        // Nothing is stored under instrumentMeasurements for "tilt-1", so the page must show the
        // error text instead of a list.
        openMeasurements()
        waitForText(compose.activity.getString(R.string.instrument_measurements_error_message))
    }
}
