package app.bluetooth.devices

import app.bluetooth.collectors.StateCollector
import app.data.dao.LogRepository
import app.data.repository.LogRepositoryImpl
import app.data.repository.RetryPolicy
import app.ui.compose.FlowAdapter
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.bluetooth.models.EasyDens1Device
import com.jalrezo.masterapp.bluetooth.models.EasyDens2Device
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import Id.BlePeripheral
import Qd.ScanRecord
import W.DeviceCollector
import h1.withBackground
import md.CoroutineDispatcher
import md.createScope
import md.launch
import md.mainDispatcher
import pd.MutableStateFlow
import pd.RetryingFlow
import pd.first

class BluetoothDeviceManager(
    dispatcher: CoroutineDispatcher,
    val logRepository: LogRepository,
    val easyDens1: EasyDens1Device,
    val easyDens2: EasyDens2Device,
    val smartRef1: SmartRefDevice,
    val smartBace: SmartBaceDevice
) {

    val devices =
        MutableStateFlow<List<BaseBluetoothDevice>>(emptyList())
    val devicesState = devices

    val selectedDeviceState = MutableStateFlow<BaseBluetoothDevice?>(null)
    val selectedDevice = selectedDeviceState

    val scope = createScope(mainDispatcher().withBackground(dispatcher))

    /**
     * Collection starts at construction and runs on `scope` for its lifetime.
     */
    init {
        scope.launch {
            devicesState.collect(StateCollector(this@BluetoothDeviceManager, 9))
        }
    }

    fun findDeviceByAddress(deviceAddress: String) =
        devicesState.value.firstOrNull { it.address == deviceAddress }

    fun findDeviceByGroup(deviceGroup: DeviceGroup) =
        devicesState.value.firstOrNull { it.deviceType?.deviceGroup == deviceGroup }

    /**
     * Returns one of the four injected device instances, reconfigured for this peripheral; a
     * second connect of the same type overwrites that instance's fields. Any other type is logged
     * and gives null.
     */
    suspend fun connectDevice(
        deviceType: DeviceType, peripheral: BlePeripheral, result: ScanRecord
    ): BaseBluetoothDevice? {
        val connectedDevice: BaseBluetoothDevice
        when (deviceType) {
            DeviceType.ED1 -> {
                connectedDevice = easyDens1
            }

            DeviceType.ED2 -> {
                connectedDevice = easyDens2
            }

            DeviceType.SMARTREF1 -> {
                connectedDevice = smartRef1
            }

            DeviceType.SMARTBACE -> {
                connectedDevice = smartBace
            }

            else -> {
                (logRepository as LogRepositoryImpl).log(
                    "Found not connectable device", LogLevel.debug,
                    "BluetoothDeviceManagerImpl", null
                )
                return null
            }
        }

        connectedDevice.apply {
            gattConnection = peripheral
            this.deviceType = deviceType
            address = result.device.address
            // The advertised name wins; the type's own name is used only when the scan record has
            // none.
            deviceName = result.name ?: deviceType.deviceName(context)
        }

        scope.launch {
            // The peripheral's flow is wrapped in a retrying flow before collection, so a failure
            // can be retried rather than ending collection at once.
            FlowAdapter(RetryingFlow(peripheral.flow, RetryPolicy(3, null, 2), null))
                .collect(DeviceCollector(this@BluetoothDeviceManager, result, deviceType, connectedDevice, 1))
        }

        // Suspends until the device list contains this address; if it never appears, this call
        // never returns.
        return connectedDevice.also {
            devicesState.first { list ->
                list.any { it.address == connectedDevice.address }
            }
        }
    }
}
