/*
 * State holder for the device management screen. In init, two flows feed it: stored devices go
 * through the group collector, and the manager's connected devices become UpdateConnectedDevices
 * events. reduceEvent handles these events by copying the state with the new list or sheet flag.
 * Effects are narrowed to Bluetooth actions for the screen.
 */
package bluetoothdevices

import androidx.lifecycle.viewModelScope
import app.bluetooth.connect.ConnectUseCase
import app.bluetooth.connect.ScanSession
import app.bluetooth.devices.BluetoothDeviceManager
import app.bluetooth.ui.BluetoothAction
import app.bluetooth.ui.DeviceGroupCollector
import app.bluetooth.ui.ManageDevicesState
import app.bluetooth.ui.MoreItem
import app.bluetooth.ui.UpdateConnectedDevices
import app.bluetooth.ui.UpdateDevices
import app.bluetooth.ui.UpdateShowMultipleDevicesSheet
import app.brewing.project.Device
import app.state2.Event
import app.state2.StateViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.dao.EntityDao
import com.jalrezo.masterapp.data.db.dao.observeAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view model of "Manage my devices" (IndexedProvider 56), written from its callers
 * (ManageDevicesContent, DeviceGroupCollector, the Bluetooth events and effects): the stored devices,
 * one per device group; the connected ones; the "More" entries.
 */
class BluetoothDevicesViewModel(
    val bluetoothDeviceManager: BluetoothDeviceManager,
    val deviceDao: EntityDao,
    val scanSession: ScanSession,
    val connectUseCase: ConnectUseCase,
) : StateViewModel<ManageDevicesState>(ManageDevicesState(null, emptyList(), MORE_ITEMS, false)) {

    /**
     * Effects of any other type are dropped from this flow.
     */
    override val effect: Flow<BluetoothAction> = super.effect.filterIsInstance()

    init {
        @Suppress("UNCHECKED_CAST")
        val publishGroups = DeviceGroupCollector(this, null) as suspend (List<Device>) -> Unit
        // Each emission of the stored devices goes to the collector, which publishes the grouped
        // list; collection stops when viewModelScope is cancelled.
        deviceDao.observeAll().onEach(publishGroups).launchIn(viewModelScope)
        // Connected devices go through the event path, so the state changes only in reduceEvent.
        bluetoothDeviceManager.devices.onEach { sendEvent(UpdateConnectedDevices(it)) }.launchIn(viewModelScope)
    }

    /**
     * A pure reducer: it returns a copy for the three known events and the same state for any
     * other event.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reduceEvent(state: ManageDevicesState, event: Event): ManageDevicesState = when (event) {
        is UpdateDevices -> state.copy(devices = event.devices as List<app.bluetooth.ui.DeviceClickEvent>)
        is UpdateConnectedDevices -> state.copy(connectedDevices = event.devices)
        is UpdateShowMultipleDevicesSheet -> state.copy(showMultipleDevicesSheet = event.show)
        else -> state
    }

    /**
     * Built once and shared by every instance as the initial More section.
     */
    companion object {
        /** The "More" section: the quick guides, the DMA 35 / Snap 41 ads and the help page. */
        val MORE_ITEMS = listOf(
            MoreItem(null, R.string.settings_quick_guide_easydens, R.drawable.ic_baseline_help_outline, true),
            MoreItem(null, R.string.settings_quick_guide_smartref, R.drawable.ic_baseline_help_outline, true),
            MoreItem(null, R.string.dma35_by_ap, R.drawable.ic_baseline_info, true),
            MoreItem(null, R.string.snap41_by_ap, R.drawable.ic_baseline_info, true),
            MoreItem(null, R.string.home_no_connection_help, R.drawable.ic_baseline_help_outline, false),
        )
    }
}
