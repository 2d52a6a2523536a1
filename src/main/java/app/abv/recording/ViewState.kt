/*
 * Screen state for an ABV recording, in which the energy method and unit may be null.
 * ResultItemsBuilder reads currentUnit and currentTemperatureUnit from it to format rows.
 */
package app.abv.recording

import app.common2.BeerEnergyMode
import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

data class State(
    val currentUnit: ReadingsUnit,
    val currentEnergyMethod: BeerEnergyMode?,
    val currentEnergyUnit: EnergyUnit?,
    val currentTemperatureUnit: TemperatureUnit,
    val project: Any? = null,
    val selectedABVCalculationMethod: ABVCalculationMethod?,
    val showDeletionAlert: Boolean,
) : LedIntensityStateData
