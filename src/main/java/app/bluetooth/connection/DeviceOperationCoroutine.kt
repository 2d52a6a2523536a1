package app.bluetooth.connection

import com.jalrezo.masterapp.bluetooth.models.SmartRef1AdjustmentError
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.bluetooth.throwables.DeviceFirmwareException
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.error.GenericErrorCodes

/**
 * Coroutine for handling device operations (adjustment, etc.)
 */
suspend fun deviceOperationCoroutine(
    method: MeasurementViewModel,
    deviceGroup: DeviceGroup,
    given: Boolean,
    reference: (DeviceGroup, app.settings.error.ErrorInfo?) -> Unit,
) {
    val device = method.bluetoothDeviceManager.findDeviceByGroup(deviceGroup) ?: return
    
    // The status is reported once the device is powered off: a success starts a measurement at
    // once, whose notification jobs a later power-off would cancel.
    val status: app.settings.error.ErrorInfo? = try {
        // Zero adjustment runs only when given is true and the device is a SmartRefDevice, and
        // every other case reads the battery level.
        if (given && device is SmartRefDevice)
            device.forceZeroAdjustment()
        else
            device.readBatteryLevel()
        
        GenericErrorCodes.success
        
    } catch (e: SmartRef1AdjustmentError) {
        // Each failure is logged before it is reported, and known errors pass their own code while
        // any other exception passes null.
        method.logRepository.logException(e)
        e.error
    } catch (e: DeviceFirmwareException) {
        method.logRepository.logException(e)
        e.error as app.settings.error.ErrorInfo
    } catch (e: Exception) {
        method.logRepository.logException(e)
        null
    } finally {
        // Failures while powering off are ignored
        runCatching {
            // The device is powered off even after a failure, and any error from powering off is
            // dropped.
            device.powerOff()
        }
    }
    reference(deviceGroup, status)
}
