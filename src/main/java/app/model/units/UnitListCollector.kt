package app.model.units

import app.animation.visible.AppSettingsHolder
import com.jalrezo.masterapp.enums.JalreZoApp

class UnitListCollector(private val owner: SettingsViewModel) {
    suspend fun run() {
        // Rebuild the list until it is stored without a concurrent change of the state
        while (true) {
            val oldValue = owner.settingsState.value
            val units = mutableListOf<DisplayUnit>()
            AppSettingsHolder.currentConfig(JalreZoApp).unitGroups.forEach {
                // Groups without a resolvable unit are left out of the list rather than failing
                // the rebuild.
                val selectedUnit = owner.resolveReadingsUnit(it) ?: return@forEach
                units.add(DisplayUnit(it.title, it.units, selectedUnit))
            }

            // Compare-and-set fails if the state changed since it was read, and the loop then
            // rebuilds from the newer state.
            if (owner.settingsState.compareAndSet(oldValue, units)) return
        }
    }
}
