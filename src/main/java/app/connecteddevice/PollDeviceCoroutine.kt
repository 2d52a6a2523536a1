/*
 * Waits one second, then reads the device's firmware version. Any Throwable is swallowed,
 * including cancellation of the delay.
 */
package app.connecteddevice

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

suspend fun pollDeviceCoroutine(connectedDevice: BaseBluetoothDevice) {
    try {
        delay(1.seconds)
        connectedDevice.readFirmwareVersion()
    } catch (ignore: Throwable) {
        // failures are ignored
    }
}
