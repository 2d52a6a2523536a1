/*
 * Pairs a device with its own loading flag, false by default.
 */
package com.jalrezo.masterapp.account.devices

import com.jalrezo.masterapp.data.model.remote.Device

data class RegisteredDevice(
    val device: Device,
    val isLoading: Boolean = false
)
