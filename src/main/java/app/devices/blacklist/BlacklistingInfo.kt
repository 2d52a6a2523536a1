/*
 * Groups a device address with its blacklisting state and the device's blacklist details,
 * including messages keyed by locale.
 */
package app.devices.blacklist

import com.jalrezo.masterapp.devices.blacklisted.BlacklistedDeviceInfo
import com.jalrezo.masterapp.devices.blacklisted.BlacklistingState

data class BlacklistingInfo(
    val deviceAddress: String,
    val blacklistingState: BlacklistingState,
    val blacklistedDeviceInfo: BlacklistedDeviceInfo
)
