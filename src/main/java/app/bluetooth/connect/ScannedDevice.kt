package app.bluetooth.connect

import com.jalrezo.masterapp.enums.DeviceType
import scanrecords.ScanRecord

/**
 * Pairs the raw scan record with the device type resolved from it.
 */
data class ScannedDevice(
    val bleScanResults: ScanRecord,
    val deviceType: DeviceType
)
