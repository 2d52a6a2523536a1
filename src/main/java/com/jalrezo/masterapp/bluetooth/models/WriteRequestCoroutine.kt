/*
 * Writes bytes to a BLE characteristic after waiting the device's write delay. The payload is
 * logged at debug level first.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.delay
import no.nordicsemi.android.common.core.DataByteArray
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType

internal suspend fun SmartBaceDevice.writeRequest(data: DataByteArray, characteristic: ClientBleGattCharacteristic) {
    delay(writeRequestDelay())
    logger.log(message = "writeRequest() writing data to characteristic: $data", level = LogLevel.debug,
        columnName = "SmartBace", deviceType = deviceType)
    try {
        // Uses the default write type. Any Throwable from the write is caught, so callers never
        // see write failures.
        characteristic.write(data, BleWriteType.DEFAULT)
    } catch (e: Throwable) {
        // write failures are ignored
    }
}
