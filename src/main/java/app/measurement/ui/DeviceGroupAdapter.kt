package app.measurement.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.animation.visible.AppSettingsHolder
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import s3.f_2

internal class DeviceGroupAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, showSmartbace: Boolean) :
    f_2(fragmentManager, lifecycle) {
    val groups: List<DeviceGroup>

    override fun getItemCount(): Int = groups.size

    init {
        val measurementTypes = AppSettingsHolder.current(JalreZoApp.Companion).measureTypes
        // Keeps the order of the configured measure types; a type with no matching DeviceGroup is
        // skipped, and for a type matched by several groups only the first is used.
        val allGroups = measurementTypes.mapNotNull { type -> DeviceGroup.entries.find { it.measureType == type } }
        // The smartbace group stays only when showSmartbace is set, so the page count can shrink
        // by one.
        groups = allGroups.filterNot { it == DeviceGroup.smartbace && !showSmartbace }
    }
}
