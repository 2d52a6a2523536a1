/*
 * Saves a chosen unit through the settings view model setter that matches its runtime type.
 */
package app.model.units

import android.util.Log
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit

class SaveSelectedUnitAction(private val unit:MeasureUnit, private val owner:SettingsViewModel) {
    suspend fun run() {
        // Only temperature, color, pressure and energy units are saved; any other MeasureUnit is
        // logged as an error and dropped without throwing.
        when (unit) {
            is TemperatureUnit -> owner.setTemperatureUnit(unit)
            is ColorUnit -> owner.setColorUnit(unit)
            is PressureUnit -> owner.setPressureUnit(unit)
            is EnergyUnit -> owner.setEnergyUnit(unit)
            else -> Log.e("UnitSelector", "Cant save unit in datastore - unknown unit: $unit")
        }
    }
}
