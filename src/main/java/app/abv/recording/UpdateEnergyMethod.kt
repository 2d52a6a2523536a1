/*
 * Event that replaces only the energy method in State.
 */
package app.abv.recording

import app.common2.BeerEnergyMode

data class UpdateEnergyMethod(val energyMethod: BeerEnergyMode) : ViewEvent()
