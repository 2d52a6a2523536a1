/*
 * Event carrying four display settings that the reducer copies into State together: the reading
 * unit, energy method, energy unit and temperature unit.
 */
package app.abv.recording

import app.common2.BeerEnergyMode
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

data class FinishedInitialLoad(
    val currentUnit: ReadingsUnit,
    val currentEnergyMethod: BeerEnergyMode?,
    val currentEnergyUnit: EnergyUnit?,
    val currentTemperatureUnit: TemperatureUnit,
) : ViewEvent()
