/*
 * Maps a discovered device's advertised name and service UUID string to a DeviceType, and looks up
 * a DeviceType by its numeric type code.
 */
package app.common2

import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice
import com.jalrezo.masterapp.enums.DeviceType
import java.util.UUID

object DeviceTypeResolver {
    fun resolveDeviceType(name: String?, uuid: String): DeviceType {
        // The name checks run before any UUID check, so these two names decide the type whatever
        // UUID is passed.
        if (name == "SRv01 rev01 BL") {
            return DeviceType.SMARTREF1
        }
        if (name == "EasyUpdate") {
            return DeviceType.ED2
        }

        if (uuid.equals("41500000-D3D9-11E4-B7A4-0002A5D5C51B", ignoreCase = true) ||
            uuid.equals("41500000-D3D9-11E4-B7A4-0002A5D5C51B", ignoreCase = true)
        ) {
            // A name that parses as an Int, such as "1234", gives ED2, while "abc" or null gives
            // ED1.
            return if (name?.toIntOrNull() != null) {
                DeviceType.ED2
            } else {
                DeviceType.ED1
            }
        }

        if (uuid.equals("41500000-D278-11EB-B8BC-0242AC130003", ignoreCase = true)) {
            return DeviceType.ED2
        }

        if (uuid.equals("41500300-A812-11EB-BCBC-0242AC130002", ignoreCase = true)) {
            return DeviceType.SMARTREF1
        }

        // UUID.fromString throws IllegalArgumentException on a malformed string, which is reached
        // only when no earlier check matched.
        if (UUID.fromString(uuid) == SmartBaceDevice.SERVICE_UUID) {
            return DeviceType.SMARTBACE
        }

        return DeviceType.NONE
    }

    /**
     * Returns the first entry whose type equals the code, or null when none does.
     */
    fun findByType(type: Int): DeviceType? {
        for (it in DeviceType.entries) {
            if (it.type == type) {
                return it
            }
        }

        return null
    }
}
