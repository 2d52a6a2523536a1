/*
 * A suspend function object that, when run, asks the view model to connect to the named device
 * using the given group; the scope goes unused.
 */
package app.connecteddevice

import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.CoroutineScope

class ChangeDeviceGroupLambda(
    private val repository: ConnectedDeviceViewModel,
    private val deviceName: String,
    private val deviceGroup: DeviceGroup,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.connectToDevice(deviceName, deviceGroup)
    }
}
