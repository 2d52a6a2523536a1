/*
 * Builds the measure pager's pages from the current app's connectable device types, one
 * MeasurementFragment per group. The list is fixed once in init, so the item count and positions
 * never change for this adapter.
 */
package app.measurement.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup

class DeviceGroupAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, showSmartbace: Boolean) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    val groups: List<DeviceGroup>

    override fun getItemCount(): Int = groups.size

    // One measure page per group; the page reads its group from the "deviceGroup" argument.
    override fun createFragment(position: Int): Fragment =
        MeasurementFragment().apply { arguments = bundleOf("deviceGroup" to groups[position]) }

    init {
        val measurementTypes = JalreZoApp.currentApp.appConfig.connectableDeviceTypes
        // Each configured type maps to the first group with that measure type. Types with no group
        // are dropped and config order is kept, so types [A, X, B] with no group for X give pages
        // [A, B].
        val allGroups = measurementTypes.mapNotNull { type -> DeviceGroup.entries.find { it.measureType == type } }
        // The smartbace group is kept only when showSmartbace is true.
        groups = allGroups.filterNot { it == DeviceGroup.smartbace && !showSmartbace }
    }
}
