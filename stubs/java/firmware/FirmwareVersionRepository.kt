// Stand-in for the app's firmware catalogue (read from Firestore by the real app, which is not served here):
// the released firmware per device type; a test or the start command fills [versions].
package firmware

import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.firebase.models.FirmwareVersionData

object FirmwareVersionRepository {
    val versions = mutableMapOf<DeviceType, List<FirmwareVersionData>>()

    suspend fun getAllFirmwareVersions(deviceType: DeviceType, settings: SettingsRepository): List<FirmwareVersionData> =
        versions[deviceType].orEmpty()
}
