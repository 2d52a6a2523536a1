/*
 * Runs a low-latency Bluetooth LE scan with the Nordic scanner, matching devices either by the
 * advertised service UUIDs of device groups or by two fixed device names. buildScanFlow assembles
 * the settings and filters, then narrows the scanner's output with matches. It records each
 * surviving result in the caller's ScanResultList, so that list fills only while the returned flow
 * is collected. execute wraps scanDevices in a cold flow, and withOptions exposes the raw scan
 * directly.
 */
package app.bluetooth.connect

import android.content.Context
import android.os.ParcelUuid
import app.bluetooth.devices.BluetoothDeviceManager
import app.continuation.FlowUseCase
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanFilter
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanMode
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResult
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScannerSettings
import no.nordicsemi.android.kotlin.ble.core.scanner.FilteredServiceUuid
import no.nordicsemi.android.kotlin.ble.scanner.BleScanner
import app.resource.AccountDeleteState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class ScanSession(
    defaultDispatcher: CoroutineDispatcher,
    val context: Context,
    val dataStoreRepository: SettingsRepository,
    val bluetoothDeviceManager: BluetoothDeviceManager,
) : FlowUseCase<ScanOptions, Any>(defaultDispatcher) {

    /**
     * Nothing runs until the returned flow is collected; each collection calls scanDevices again
     * with this session and the given options.
     */
    override fun execute(parameters: ScanOptions): Flow<AccountDeleteState> = flow {
        scanDevices(this@ScanSession, parameters)
    }

    /** The raw scan for [options]; every result is also kept in [resultHandler]. */
    fun withOptions(options: ScanOptions, resultHandler: ScanResultList): Flow<BleScanResult> =
        buildScanFlow(options, resultHandler)

    private fun buildScanFlow(options: ScanOptions, resultHandler: ScanResultList): Flow<BleScanResult> {
        val scanMode = BleScanMode.SCAN_MODE_LOW_LATENCY

        val scanSettings = BleScannerSettings(scanMode = scanMode)

        // Union of every group's advertised UUIDs in enum order; duplicates across groups are
        // kept, and each becomes its own filter.
        val serviceUuids = buildList {
            for (group in DeviceGroup.entries) {
                addAll(group.bluetoothAdvertiseUuids)
            }
        }

        // a selected device group narrows the scan to its own UUIDs
        val filterGroup = options.filterDeviceGroup
        val advertiseUuids = filterGroup?.bluetoothAdvertiseUuids ?: serviceUuids

        val scanFilters =
            advertiseUuids.map {
                // One filter per UUID string; ParcelUuid.fromString throws
                // IllegalArgumentException on a malformed string, which fails here before any scan
                // starts.
                BleScanFilter(serviceUuid = FilteredServiceUuid(
                    ParcelUuid.fromString(it))
                )
            }

        // The name filters are appended even when a group is selected, so these two devices match
        // under every option.
        val easyUpdateFilter = BleScanFilter(deviceName = "EasyUpdate")
        val srv01Filter = BleScanFilter(deviceName = "SRv01 rev01 BL")

        val it = context
        val scanner = BleScanner(it)
        val filters = scanFilters + easyUpdateFilter + srv01Filter

        // Filtering runs before onEach, so only matching results reach resultHandler; a group with
        // two UUIDs gives four filters in all.
        return scanner.scan(
            settings = scanSettings,
            filters = filters
        ).filter { result -> filters.any { it.matches(result) } }.onEach { resultHandler.add(it) }
    }

    // The scanner also reports bonded and mock devices whatever the filters: a result counts where it
    // carries a filter's device name or advertised service UUID.
    private fun BleScanFilter.matches(result: BleScanResult) = if (deviceName != null) result.device.name == deviceName
        else serviceUuid?.uuid in result.data?.scanRecord?.serviceUuids.orEmpty()

    companion object {
        val scanDuration: Duration = 5.seconds
    }
}
