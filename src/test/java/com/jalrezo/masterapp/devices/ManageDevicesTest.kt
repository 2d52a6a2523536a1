package com.jalrezo.masterapp.devices

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import app.brewing.project.Device
import app.brewing.project.InstrumentEntity
import app.brewing.project.Project
import com.jalrezo.masterapp.data.db.dao.findAllByUuidAndName
import com.jalrezo.masterapp.enums.TiltColor
import app.di.BackendApp
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Settings -> Manage my devices lists a device the app knows and the backend's instruments (a Tilt, an iSpindel), and its add row opens the add-device sheet; the instrument's settings store a picked readings unit, show its Tilt colour and linked batch, and remove the link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class ManageDevicesTest {
    /**
     * Launches MainActivity for each test; every helper reaches the activity and its navController
     * through this rule.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The condition idles the main looper before each look, so posted UI work runs and new rows
     * can appear in the semantics tree.
     */
    private fun waitForText(text: String) = compose.waitForState(30_000) {
        ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Puts a Tilt with id "tilt-1" into the backend's instruments map, replacing any entry under
     * that key; metadata defaults to empty, and one test passes a colour.
     */
    private fun addBackendInstrument(metadata: Map<String, JsonPrimitive> = emptyMap()) {
        BackendApp.backend.instruments["tilt-1"] = JsonObject(mapOf(
            "id" to JsonPrimitive("tilt-1"), "name" to JsonPrimitive("Red Tilt"), "type" to JsonPrimitive("TILT"),
            "metadata" to JsonObject(metadata), "ingestionEndpoint" to JsonPrimitive("https://ingest.example/tilt-1"),
        ))
    }

    /** Settings tab, then its "Manage my devices" row. */
    private fun openManageDevices() {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        // Scrolls the settings list first, because the row may lie outside the window and cannot
        // be clicked until it is composed.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.manage_my_devices)))
        compose.onNodeWithText(a.getString(R.string.manage_my_devices)).performClick()
    }

    @Test
    fun manageDevicesShowsAKnownDeviceAndABackendInstrument() {
        val a = compose.activity
        // The returned app gives the DI component used below to reach the database and
        // repositories.
        val app = (a.application as BackendApp).awaitStart()
        addBackendInstrument()
        BackendApp.backend.instruments["ispindel-1"] = JsonObject(mapOf(
            "id" to JsonPrimitive("ispindel-1"), "name" to JsonPrimitive("Cellar iSpindel"), "type" to JsonPrimitive("ISPINDEL"),
            "metadata" to JsonObject(emptyMap()), "ingestionEndpoint" to JsonPrimitive("https://ingest.example/ispindel-1"),
            "latestMeasurementReceivedAt" to JsonPrimitive(1_700_003_600_000L),
        ))
        // The SmartRef stand-in's address, as stored after a connect.
        val now = System.currentTimeMillis()
        // Stores the device straight through the DAO, so the list has a known device without any
        // Bluetooth connect.
        runBlocking { app.component.appDatabaseProvider.get().deviceDao().insert(Device("11:22:33:44:55:66", DeviceType.SMARTREF1, false, "1.0", "SR-1", now, false, now, now, null)) }
        openManageDevices()
        waitForText("Red Tilt")
        // Checked only after a row shows, so the navigation to the list has finished.
        assertEquals(R.id.manageDevicesFragment, a.navController.currentDestination?.id)
        waitForText(DeviceType.SMARTREF1.deviceName(a))
        // The iSpindel's row is below the window's fold.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Cellar iSpindel"))
    }

    /** Opening the list refreshes an instrument already stored: the backend's name is taken, its creation time kept. */
    @Test
    fun refreshingAStoredInstrumentKeepsItsCreationTime() {
        val a = compose.activity
        val app = (a.application as BackendApp).awaitStart()
        addBackendInstrument()
        val instruments = app.component.provideInstrumentRepository()
        // Seeded with name "Old Tilt" and createdAt 1000; after the refresh the name becomes "Red
        // Tilt" while createdAt stays 1000.
        runBlocking { instruments.insert(InstrumentEntity("tilt-1", "Old Tilt", InstrumentType.tilt, ingestionEndpoint = "", measurementUnit = null, latestMeasurementReceivedAt = 1_700_000_000_000L, createdAt = 1_000L)) }
        openManageDevices()
        waitForText("Red Tilt")
        val stored = runBlocking { instruments.findInstrumentById("tilt-1") }!!
        // Comparing both fields as one list reports both values in a single failure message.
        assertEquals(listOf("Red Tilt", 1_000L), listOf(stored.name, stored.createdAt))
    }

    @Test
    fun addNewDeviceOpensTheAddDeviceSheet() {
        val a = compose.activity
        (a.application as BackendApp).awaitStart()
        openManageDevices()
        // Waits for the destination before looking for the add row, so the text search runs on the
        // list screen.
        compose.waitForState(30_000) { a.navController.currentDestination?.id == R.id.manageDevicesFragment }
        waitForText(a.getString(R.string.add_new_device))
        compose.onNodeWithText(a.getString(R.string.add_new_device)).performClick()
        // Passes once navigation reaches the add-device destination within 10 seconds.
        compose.waitForState(10_000) { a.navController.currentDestination?.id == R.id.addDeviceFragment }
    }

    @Test
    fun instrumentSettingsStoreThePickedReadingsUnit() {
        val a = compose.activity
        val app = (a.application as BackendApp).awaitStart()
        addBackendInstrument()
        openManageDevices()
        waitForText("Red Tilt")
        compose.onNodeWithText("Red Tilt").performClick()
        waitForText(a.getString(R.string.instrument_status_title))
        // Tapping an instrument row opens its settings, titled with the backend's name.
        assertEquals(R.id.instrumentsSettingsFragment, a.navController.currentDestination?.id)
        assertEquals("Red Tilt", a.supportActionBar?.title)
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.plato)))
        compose.onNodeWithText(a.getString(R.string.plato)).performClick()
        // The ingestion endpoint comes from the backend entry's "ingestionEndpoint" field.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("https://ingest.example/tilt-1"))
        val instruments = app.component.provideInstrumentRepository()
        // Polls the repository, because the unit is written asynchronously; it is stored as
        // "Plato", not as the shown label.
        compose.waitUntil(10_000) { runBlocking { instruments.findInstrumentById("tilt-1")?.measurementUnit } == "Plato" }
    }

    @Test
    fun instrumentSettingsShowTheTiltColourAndUnlinkTheBatch() {
        val a = compose.activity
        val app = (a.application as BackendApp).awaitStart()
        addBackendInstrument(mapOf("color" to JsonPrimitive("RED")))
        openManageDevices()
        waitForText("Red Tilt")
        // The batch the instrument measures, linked as the add-batch form links it.
        val batch = Project(name = "Lager")
        val db = app.component.appDatabaseProvider.get()
        // Stores the batch, then links it to "tilt-1" by id, so the settings screen lists "Lager"
        // as the linked batch.
        runBlocking { app.component.recordDaoProvider.get().upsertAndSync(batch, false); app.component.provideProjectRepository().findOrCreateEntry("tilt-1", batch.id) }
        compose.onNodeWithText("Red Tilt").performClick()
        waitForText(a.getString(TiltColor.red.getTitle()))
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Lager"))
        compose.onNodeWithText(a.getString(R.string.remove_button_title)).performClick()
        // Index 1 relies on the first node with this text being the row's button, and the second
        // the dialog's.
        compose.onAllNodesWithText(a.getString(R.string.remove_button_title))[1].performClick() // the confirmation
        // Polls the association DAO until no link remains for this batch and instrument.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); runBlocking { db.instrumentAssociationDao().findAllByUuidAndName(batch.id, "tilt-1") }.isEmpty() }
        // Passes once the batch name has also left the screen.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText("Lager").fetchSemanticsNodes().isEmpty() }
    }
}
