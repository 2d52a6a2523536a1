/*
 * A BLE scan result paired with its resolved device type, used as input for connecting.
 */
package app.bluetooth.connect

import com.jalrezo.masterapp.enums.DeviceType
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResult

data class ScannedDevice(
    val bleScanResults: BleScanResult,
    val deviceType: DeviceType
)
