/*
 * Event that replaces only the energy unit in State.
 */
package app.abv.recording

import com.jalrezo.masterapp.enums.EnergyUnit

data class UpdateEnergyUnit(
    val energyUnit: EnergyUnit,
) : ViewEvent()
