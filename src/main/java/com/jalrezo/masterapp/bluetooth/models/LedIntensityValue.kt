package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum

/** The LED intensity a device reports as its raw value; an unknown value reads as off. */
internal fun ledIntensityOf(value: Int, deviceType: DeviceType): LedIntensityEnum =
    LedIntensityEnum.entries.firstOrNull { it.intensity(deviceType) == value } ?: LedIntensityEnum.off
