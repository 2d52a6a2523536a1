package com.jalrezo.masterapp.firebase.models

/** One released firmware of a device type, as the firmware catalogue lists it. */
data class FirmwareVersionData(
    val softwareVersion: String? = null,
    val softwareFileUrl: String? = null,
)
