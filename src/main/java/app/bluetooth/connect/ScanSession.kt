package app.bluetooth.connect

import A.y0_2
import M9.K_2
import Qd.d_2
import Qd.e_2
import Qd.l_2
import Qd.m_2
import Ud.a_2
import android.content.Context
import android.os.ParcelUuid
import app.bluetooth.devices.BluetoothDeviceManager
import app.continuation.FlowUseCase
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class ScanSession(
    defaultDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val dataStoreRepository: SettingsRepository,
    private val bluetoothDeviceManager: BluetoothDeviceManager,
) : FlowUseCase<ScanOptions, Any>(defaultDispatcher) {

    /**
     * The scan flow is built only when the returned flow is collected, once per collection.
     */
    override fun execute(parameters: ScanOptions): Flow<Any> = flow {
        emitAll(buildScanFlow(parameters, a_2()))
    }

    private fun buildScanFlow(options: ScanOptions, resultHandler: a_2): K_2 {
        val scanMode = e_2.SCAN_MODE_LOW_LATENCY

        val scanSettings = l_2()

        // Union of the advertised service UUIDs of every device group, used when no group is
        // selected.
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
                // Each UUID string becomes one filter; a malformed string makes
                // ParcelUuid.fromString throw.
                d_2(serviceUuid = m_2(
                    ParcelUuid.fromString(it))
                )
            }

        val easyUpdateFilter = d_2(deviceName = "EasyUpdate")
        val srv01Filter = d_2(deviceName = "SRv01 rev01 BL")

        val it = context
        val scanner = y0_2(it)
        // The two name filters are appended whatever group is selected, so the filter list always
        // carries them.
        val filters = scanFilters + easyUpdateFilter + srv01Filter

        val op = scanner.scan(
            scanSettings = scanSettings,
            filters = filters
        )
        val ops = K_2(op, resultHandler, 2)
        return ops
    }

    companion object {
        val scanDuration: Duration = 5.seconds
    }
}
