/*
 * Builds the add-device list as a function applied to a LazyListScope, so it fits where LazyColumn
 * content is expected. Each call adds, in order, an optional title and device-group section, then
 * either an "Other Devices" header or a spacer. It then adds one row per entry in
 * otherDevicesState and a closing missing-device button. Both state holders are read inside
 * invoke, so their current values decide which groups and devices appear.
 */
package app.devices.add

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.jalrezo.masterapp.enums.DeviceGroup

// LazyColumn content for the add-device list
class DeviceListContent2(
    private val onMissingDeviceClick: () -> Unit,
    private val headerContent: ((DeviceGroup) -> Unit)?,
    private val onDeviceClick: (DeviceType?) -> Unit,
    private val callbacks: DeviceListViewModel,
    private val isAdvancedMode: androidx.compose.runtime.a0_2<Boolean>,
    private val otherDevicesState: androidx.compose.runtime.a0_2<List<DeviceType?>>,
    private val showOtherDevicesHeader: Boolean
) : (LazyListScope) -> Unit {
    /**
     * Item keys must be unique within one list. The fixed string keys, the group names and the
     * device strings all share that one key space.
     */
    override fun invoke(
        lazyListScope: LazyListScope
     ) {

            // Without a header callback, both the title item and every group row are left out.
            if (headerContent != null) {
                // Device group section; the smartbace group is listed only in advanced mode
                lazyListScope.item(
                    key = "apHeader",
                    contentType = "header",
                    content = AddDeviceComposables.addDeviceTitleComposable
                )
                // Example: with advanced mode off, every DeviceGroup except smartbace is listed;
                // with it on, all entries appear, in enum order.
                val deviceGroups = DeviceGroup.entries.filter {
                    !(it == DeviceGroup.smartbace && !isAdvancedMode.value)
                }
                // Each group row receives the whole filtered list as well as its own group and the
                // callbacks view model.
                lazyListScope.items(
                    items = deviceGroups,
                    key = { it.name }
                ) { deviceGroup ->
                    DeviceGroupListFunction(
                        deviceGroups,
                        deviceGroup,
                        callbacks,
                        headerContent
                    )
                }
            }

            // "Other Devices" header, or a spacer in its place
            if (showOtherDevicesHeader) {
                lazyListScope.item(
                    key = "otherDevicesHeader",
                    contentType = "header",
                    content = AddDeviceComposables.addDeviceSubtitleComposable
                )
            } else {
                lazyListScope.item(
                    key = "otherDevicesSpacer",
                    contentType = "spacer",
                    content = AddDeviceComposables.addDeviceBackComposable
                )
            }

            // Entries need distinct toString() results, because those strings become the lazy item
            // keys.
            val otherDevices = otherDevicesState.value
            lazyListScope.items(
                items = otherDevices,
                key = { it.toString() }
            ) { device ->
                ItemListContent(
                    device,
                    otherDevicesState,
                    onDeviceClick
                )
            }

            // Missing device button at bottom of list
            lazyListScope.item(
                key = "missingDeviceButton",
                contentType = "missingDeviceButton"
            ) {
                // Added last, so the button follows every device row.
                MissingDeviceItem(
                    onClick = onMissingDeviceClick
                )
            }

        }

}
