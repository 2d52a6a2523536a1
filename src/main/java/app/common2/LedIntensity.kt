package app.common2

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum.high
import com.jalrezo.masterapp.enums.LedIntensityEnum.low
import com.jalrezo.masterapp.enums.LedIntensityEnum.medium
import com.jalrezo.masterapp.enums.LedIntensityEnum.off

/**
 * Excludes off, so only these three levels are offered as selectable settings.
 */
val adjustableIntensities get() = listOf(low, medium, high)

/** Maps a raw LED intensity value to its level for the given device type. */
fun Int.toLedIntensity(deviceType: DeviceType) = when (this) {
    // Only exactly 0 is off; values below low's threshold fall to else and map to high.
    0 -> off
    in low.intensity(deviceType) until medium.intensity(deviceType) -> low
    in medium.intensity(deviceType) until high.intensity(deviceType) -> medium
    else -> high
}
