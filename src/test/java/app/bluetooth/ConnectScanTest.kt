/*
 * Builds the connection stack by hand and composes the home screen on it in a Robolectric
 * activity. The stack is settings over a fresh preferences file, a device manager with the two
 * device kinds, and the devices view model with its scan session and connect use case. Tests tap
 * the connect button and then watch the manager's scanned and connected devices, the log messages
 * kept in memory, and the screen text. Before each test the permissions are granted and the
 * adapter is enabled. After each test the activity is destroyed, the main looper is idled, the
 * view model is cleared and all scopes are cancelled, in that order.
 */
package app.bluetooth

import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.bluetooth.connect.ConnectUseCase
import app.bluetooth.connect.ScanSession
import app.bluetooth.connection.DevicesViewModel
import app.bluetooth.connection.FeedDetailUseCase
import app.bluetooth.devices.BluetoothDeviceManager
import app.brewing.project.Device
import app.data.dao.LogRepository
import app.devices.add.HomeScreen
import app.di.waitForState
import app.permissions.RequiredPermissions
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import database.DeviceDao
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import stubs.ble.SmartRefStandIn

/** The connect home's button scans through DevicesViewModel (ScanSession on Nordic's scanner over Robolectric's BluetoothLeScanner) and tries the device found. */
@RunWith(RobolectricTestRunner::class)
class ConnectScanTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * IO scope for the preferences data store. SupervisorJob keeps one failed child from
     * cancelling the rest, and close() cancels the scope last.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Synchronized because messages arrive from IO threads while the test thread reads the list
     * inside its waits.
     */
    private val logged = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val log = object : LogRepository {
        override fun logException(exception: Exception) {}
        // Only the message text is kept; exceptions are dropped, and level, module and type are
        // ignored.
        override fun log(message: String, level: LogLevel, module: String, type: DeviceType?) { logged += message }
    }
    /**
     * A dynamic proxy for interface T in which every method returns null. It only works for
     * interfaces, and only where no called method returns a primitive, because null cannot be
     * unboxed.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
    /**
     * Every DAO call answers null.
     */
    private val devices: DeviceDao = none()
    /**
     * The producer deletes the file before handing it over, so each test's settings start empty.
     */
    private val settings = SettingsRepository(
        PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "connect.preferences_pb").apply { delete() } }, log)
    /**
     * The manager gets both device kinds, SmartRef and SmartBace, built over the same settings,
     * log and null-answering DAO.
     */
    private val manager = BluetoothDeviceManager(Dispatchers.IO, log, null, null,
        SmartRefDevice(settings, log, devices, context, AnalyticsLogger()),
        SmartBaceDevice(settings, log, devices, none(), none(), context, Dispatchers.IO))
    /**
     * The scan session and the connect use case share this manager. The tests therefore read scan
     * results from manager.scannedDevices and connections from manager.devicesState.
     */
    private val viewModel = DevicesViewModel(SavedStateHandle(), log, settings, FeedDetailUseCase(null, Dispatchers.IO, 2),
        ScanSession(Dispatchers.IO, context, settings, manager), ConnectUseCase(Dispatchers.IO, context, manager, log))
    private val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * A shadow device with a fixed address and the name SmartRef; advertiseSmartRef puts that name
     * into the advertising record.
     */
    private val smartRef = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01").also { shadowOf(it).setName("SmartRef") }

    /**
     * The controller is kept so that close() can destroy the activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)
    /**
     * Filled by the home screen's onConnected callback with the connected device's address.
     */
    private var connected: String? = null
    private var smartRefStandIn: SmartRefStandIn? = null

    /**
     * Permissions and the enabled adapter are in place before the screen is composed.
     */
    @Before fun setUp() {
        shadowOf(context as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf(adapter).setEnabled(true)
        activity.setup().get().setContent {
            HomeScreen(viewModel = viewModel, deviceGroup = null, onConnected = { connected = it }, onMultipleDevicesFound = {},
                onBootloaderFound = {}, onSupportTeamClicked = {}, onUnseenFeedCountLoaded = {}, onFeedClicked = null)
        }
    }

    // The connect attempt's progress indicator keeps Compose busy: the activity goes with the test.
    @After fun close() {
        smartRefStandIn?.close() // stops advertising; TestApp takes it off the engine once the test is over
        // The activity goes first, then idling the main looper runs the tasks that are still
        // pending, before the view model and scopes are torn down.
        activity.destroy(); shadowOf(Looper.getMainLooper()).idle()
        // ViewModelStore.clear() clears every view model it holds, which cancels the view model's
        // own scope. Putting the view model into a new store reaches that from the test. Then the
        // manager's scope and the test's own scope are cancelled.
        androidx.lifecycle.ViewModelStore().apply { put("devices", viewModel) }.clear(); manager.scope.cancel(); scope.cancel()
    }

    // Runs the main looper (the view model's scope) until the condition holds.
    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, { "; log: $logged" }, condition)

    private fun tapConnect() {
        // Matches only clickable nodes carrying the connect label, so a plain text with the same
        // words is not taken. The wait allows up to 20 s.
        waitFor(20_000) { compose.onAllNodes(hasText(context.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(context.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
    }

    @Test fun connectFindsTheAdvertisedSmartRefAndTriesIt() {
        // The record is queued on the shadow scanner before the tap starts the scan.
        advertiseSmartRef(adapter, smartRef)
        tapConnect()
        // Once anything is found, single() fails if the scan found more than one device.
        waitFor(5_000) { manager.scannedDevices.value.isNotEmpty() }
        val found = manager.scannedDevices.value.single()
        // Type and address are compared as a pair, so a failure shows both.
        assertEquals(DeviceType.SMARTREF1 to smartRef.address, found.deviceType to found.bleScanResults.device.address)
        // The wait ends when the connect attempt's log line appears, not when a connection is
        // made.
        waitFor(5_000) { "Attempting to connect to address ${smartRef.address}" in logged }
    }

    // A SmartRef stand-in on Nordic's mock GATT engine: found, connected, its services read, reported connected.
    @Test fun connectReachesTheSmartRefAndReportsItConnected() {
        // Kept in the field so that close() stops advertising even if the test fails.
        val standIn = SmartRefStandIn().also { smartRefStandIn = it }
        tapConnect()
        // The 15 s have to cover the scan, the connection and the service reads.
        waitFor(15_000) { connected != null }
        assertEquals(standIn.device.address, connected)
        val device = manager.devicesState.value.single()
        // The device state holds exactly one device, of type SMARTREF1, whose serial number reads
        // back as SR000042.
        assertEquals(DeviceType.SMARTREF1 to "SR000042", device.deviceType to device.getSerialNumber())
        assertTrue(device.connected)
    }

    // The answer comes once the scan (five seconds of real time) has ended: the wait leaves room for a loaded machine.
    @Test fun withNothingAdvertisedTheScreenSaysNoDevice() {
        tapConnect()
        waitFor(20_000) {
            compose.onAllNodes(hasText(context.getString(R.string.no_device_available))).fetchSemanticsNodes().isNotEmpty()
        }
        // The message came from an empty scan, not from a failed connect.
        assertTrue(manager.scannedDevices.value.isEmpty())
    }
}

/** Has Robolectric's BLE scanner report [device] advertising as a SmartRef (its service UUID and name). */
private fun advertiseSmartRef(adapter: android.bluetooth.BluetoothAdapter, device: android.bluetooth.BluetoothDevice) {
    // Advertising data: flags, the complete 128-bit service UUID list (little-endian), the complete local name.
    val uuid = UUID.fromString(DeviceGroup.smartref.bluetoothAdvertiseUuids.single())
    // The name's bytes set both the buffer size and the length byte.
    val name = device.name.toByteArray()
    // The 23 counts the five leading bytes, the UUID's 16 bytes, and the name's length and type
    // bytes. For SmartRef, with 8 name bytes, the buffer is 31 bytes and the length byte is 9. In
    // little-endian order each long is written low byte first, and the low half goes before the
    // high half.
    val bytes = ByteBuffer.allocate(23 + name.size).order(ByteOrder.LITTLE_ENDIAN).put(byteArrayOf(2, 1, 6, 17, 7))
        .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).put((name.size + 1).toByte()).put(9).put(name).array()
    // ScanRecord.parseFromBytes is not part of the public SDK, so it is called through reflection,
    // with a null receiver because the method is static.
    val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
    // The shadow hands the result to the scan's callback when its filters match.
    shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, record, -50, System.nanoTime()))
}
