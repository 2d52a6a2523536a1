package com.jalrezo.masterapp.bluetooth.services

import androidx.annotation.Keep

/**
 * Enum that define characteristics that are part of Device control service
 */
@Keep
enum class BluetoothServiceDeviceControl {
    /**
     * Constant names here are matched to the Device control service characteristics, so renaming
     * one changes that mapping.
     */
    deviceState,
    deviceControlPoint,
    statusLed,
    drareFen,
    deviceError,
    deviceWarning
}
