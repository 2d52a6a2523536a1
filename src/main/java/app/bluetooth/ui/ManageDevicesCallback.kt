/*
 * Combines four click handlers of the manage-devices fragment in one function type, picked by the
 * kind given at construction: 0 for a device row, 1 for an instrument, 2 for a "more" item, and
 * any other value for a device address. Each branch casts its untyped argument to the type it
 * expects, so a kind paired with the wrong argument fails with ClassCastException. Every branch
 * navigates through the fragment's NavController, except the last fallback of kind 2, which starts
 * an external VIEW activity.
 */
package app.bluetooth.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.brewing.project.InstrumentEntity
import app.marketing.EasyDensUrls
import app.marketing.SmartRefUrls
import app.marketing.UrlConstants
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devices.ManageDevicesFragment

class ManageDevicesCallback(private val fragment: ManageDevicesFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val event = argument as DeviceClickEvent
                val device = event.device
                val deviceGroup = device.deviceType.deviceGroup
                // Devices whose type has no group are ignored, and no navigation happens.
                if (deviceGroup != null) {
                    fragment.findNavController().navigate(ConnectedDeviceDirections(device.address, deviceGroup))
                }
            }
            1 -> {
                val instrument = argument as InstrumentEntity
                val navController = fragment.findNavController()
                val instrumentName = instrument.name
                val instrumentId = instrument.id
                val bundle = Bundle()
                bundle.putString("instrumentName", instrumentName)
                bundle.putString("instrumentId", instrumentId)
                // Name and id travel as plain bundle strings through an action id, not through a
                // directions class.
                navController.navigate(R.id.action_manageDevicesFragment_to_instrumentsSettingsFragment, bundle, null)
            }
            2 -> {
                val moreItem = argument as MoreItem
                val titleResId = moreItem.titleResId
                // The title resource id selects the action. The two guide titles open the in-app
                // web screen with their localized title, the two ad titles show a global dialog,
                // and any other item opens a link.
                if (titleResId == R.string.settings_quick_guide_easydens) {
                    fragment.findNavController().navigate(WebDirections(EasyDensUrls.url, fragment.getString(titleResId)))
                } else if (titleResId == R.string.settings_quick_guide_smartref) {
                    fragment.findNavController().navigate(WebDirections(SmartRefUrls.url, fragment.getString(titleResId)))
                } else if (titleResId == R.string.dma35_by_ap || titleResId == R.string.snap41_by_ap) {
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_dma35AdDialog))
                } else {
                    // Items without their own link open the general help page
                    val url = moreItem.urlString ?: UrlConstants.defaultUrl
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // the URI.
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                }
            }
            else -> {
                // Any kind outside 0 to 2 expects a device address string and opens the firmware
                // update dialog with it.
                val deviceAddress = argument as String
                val navController = fragment.findNavController()
                val bundle = Bundle()
                bundle.putString("deviceAddress", deviceAddress)
                navController.navigate(R.id.action_manageDevicesFragment_to_firmwareUpdateDialog, bundle, null)
            }
        }
    }
}
