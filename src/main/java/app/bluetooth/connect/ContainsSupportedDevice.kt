/*
 * Reports whether any current scan record resolves to a known device type. It returns true on the
 * first match, and false when there are no records or none match.
 */
package app.bluetooth.connect

import com.jalrezo.masterapp.enums.DeviceType

import java.util.Locale

import scanresults.ScanResultList

class ContainsSupportedDevice(
    private val scanResultsProvider: ScanResultList
) {
    suspend operator fun invoke(
        devices: List<DeviceType>
    ): Boolean {
        val records = scanResultsProvider.scanRecords()

        if (records.isEmpty()) return false

        for (result in records) {
            // Only the first advertised service UUID is tried, lowercased with the root locale;
            // records without one are skipped.
            val serviceId = result.scanRecordData?.serviceUuidData?.uuids?.firstOrNull()
            val realUuid = serviceId?.uuid?.toString()?.lowercase(Locale.ROOT) ?: continue

            val resolvedDeviceType = DeviceType.resolveDeviceType(
                advertisedName = result.deviceName,
                serviceId = realUuid
            )

            if (resolvedDeviceType != DeviceType.NONE) return true
        }

        return false
    }
}
