package com.jalrezo.masterapp.bluetooth.models

import java.util.UUID

/** Characteristics of the SmartBace service (SmartBaceDevice.SERVICE_UUID). */
enum class CharacteristicIds(val uuid: UUID) {
    cryptoIV(UUID.fromString("09900001-0000-18a2-803d-e4a6eb999090")),
    json(UUID.fromString("09900002-0000-18a2-803d-e4a6eb999090")),
    firmware(UUID.fromString("09900003-0000-18a2-803d-e4a6eb999090")),
}

/** SmartBace's device-information characteristics that hold its key material. */
enum class DeviceInfoCharacteristic(val uuid: UUID) {
    serialNumber(InfoType.serialNumber.uuid),
    boardSerialNumber(UUID.fromString("09900004-0000-18a2-803d-e4a6eb999090")),
}
