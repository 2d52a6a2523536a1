/*
 * Draws the device row at a given index of a lazy list, followed by a divider. The shared
 * DeviceListUiState decides whether the row can be tapped. A tap goes to onDeviceClick, and the
 * row's info action goes to the view model's onInfoClick.
 */
package app.tools.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.devices.DeviceListItem
import app.devices.DeviceListUiState
import app.devices.DeviceListViewModel
import app.devices.ui.DeviceRow
import app.ui.list.listItemModifier
import app.ui.widgets.ItemDivider

class DeviceItemContent(
    private val items: List<DeviceListItem>,
    private val onDeviceClick: (DeviceListItem) -> Unit,
    private val allItems: List<*>,
    private val viewModel: DeviceListViewModel,
    private val uiState: MutableState<DeviceListUiState>
) : @Composable
LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        val state by uiState
        // The item is available only when a connected device belongs to the same device group
        val isAvailable = state.connectedDevices.any { device ->
            device.deviceType?.deviceGroup == item.device.deviceType.deviceGroup
        }
        // listItemModifier gets the index and a count one larger than allItems. When the row is
        // unavailable, the clickable modifier is disabled rather than removed, so taps do nothing.
        val modifier = listItemModifier(
            index,
            allItems.size + 1,
            Modifier.clickable(enabled = isAvailable) { onDeviceClick(item) }
        )
        DeviceRow(item, item.isSelected, isAvailable, modifier) {
            viewModel.onInfoClick(item)
        }
        ItemDivider()
    }
}
