/*
 * Waits one second, then reads the firmware version of the primary device and after it the
 * secondary one.
 */
package app.dorrorix

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class RetryCoroutine(
    private val primaryDevice: BaseBluetoothDevice,
    private val secondaryDevice: BaseBluetoothDevice
) {
    suspend fun run() {
        // A failure on the primary read also skips the secondary read, and the caller never sees
        // the error.
        try {
            delay(1.seconds)
            primaryDevice.readFirmwareVersion()
            secondaryDevice.readFirmwareVersion()
        } catch (e: Throwable) {
            // Any failure while reading is ignored.
        }
    }
}
