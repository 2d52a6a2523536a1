/*
 * Maps the standard Bluetooth device-information and battery characteristic UUIDs to enum entries,
 * with a reverse lookup from a UUID.
 */
package com.jalrezo.masterapp.bluetooth.models

import java.util.UUID

/** Characteristics of the standard device-information and battery services the devices expose. */
enum class InfoType(val uuid: UUID) {
    hardwareRevision(UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb")),
    firmwareRevision(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")),
    softwareRevision(UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")),
    manufacturerName(UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb")),
    modelNumber(UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb")),
    serialNumber(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb")),
    battery(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"));

    companion object {
        /**
         * Scans the seven entries in order; a UUID that none of them carries, such as a vendor
         * characteristic, gives null rather than an exception.
         */
        fun fromUUID(uuid: UUID): InfoType? = entries.firstOrNull { it.uuid == uuid }
    }
}
