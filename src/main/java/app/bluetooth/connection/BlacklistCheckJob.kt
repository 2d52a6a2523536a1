package app.bluetooth.connection

import com.jalrezo.masterapp.devices.blacklisted.BlacklistingState
import com.jalrezo.masterapp.enums.DeviceGroup
import app.devices.blacklist.BlacklistingInfo

class BlacklistCheckJob(
    private val owner: MeasurementViewModel,
    private val group: DeviceGroup,
    private val onFound: (String) -> Unit,
    private val onBlacklisted: (BlacklistingInfo) -> Unit,
) {
    suspend fun invoke() {
        // Returns silently when no device is available or it has no address, and neither callback
        // fires.
        val device = owner.bluetoothDeviceManager.findDeviceByGroup(group) ?: return
        val address = device.address ?: return
        // A newer firmware (connect() tells whether one is released) reports only the address; the
        // blacklist is checked only without one.
        if (device.connect() == true) {
            address.also(onFound)
        } else {
            device.checkBlacklist()
                ?.takeIf { info -> info.blacklistingState != BlacklistingState.none }
                ?.let(onBlacklisted)
        }
    }
}
