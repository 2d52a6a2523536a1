// Stand-in for the scanner module of Nordic's Kotlin BLE library (no.nordicsemi.android.kotlin.ble:scanner,
// not on the classpath). Like the real BleScanner in mock mode, it reports the servers advertised on the
// library's MockEngine (served artifact `mock`), matched against the filters; this host has no radio.
package no.nordicsemi.android.kotlin.ble.scanner

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import no.nordicsemi.android.kotlin.ble.core.MockServerDevice
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanFilter
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResult
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResultData
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScannerSettings
import no.nordicsemi.android.kotlin.ble.mock.MockEngine

class BleScanner(@Suppress("UNUSED_PARAMETER") context: Context) {

    /** Emits each advertised mock server that matches one filter (or every server without filters), then keeps scanning. */
    fun scan(
        filters: List<BleScanFilter> = emptyList(),
        @Suppress("UNUSED_PARAMETER") settings: BleScannerSettings = BleScannerSettings(),
    ): Flow<BleScanResult> = flow {
        val reported = mutableSetOf<MockServerDevice>()
        advertisedServers().collect { servers ->
            for ((device, data) in servers) {
                if (device in reported || (filters.isNotEmpty() && filters.none { matches(it, device, data) })) continue
                reported += device
                emit(BleScanResult(device, data))
            }
        }
    }

    private fun matches(filter: BleScanFilter, device: MockServerDevice, data: BleScanResultData): Boolean {
        val record = data.scanRecord
        filter.deviceName?.let { if (it != (record?.deviceName ?: device.name)) return false }
        filter.deviceAddress?.let { if (it != device.address) return false }
        filter.serviceUuid?.let { if (record?.serviceUuids?.contains(it.uuid) != true) return false }
        return true
    }

    // MockEngine keeps the advertised servers in a module-internal flow (the real scanner's source).
    @Suppress("UNCHECKED_CAST")
    private fun advertisedServers() = MockEngine::class.java.getMethod("getAdvertisedServers\$mock_release")
        .invoke(MockEngine) as StateFlow<Map<MockServerDevice, BleScanResultData>>
}
