/*
 * Beer fermentation method using the library's Hanghofer formula; unlike the SG2020 calculators,
 * it converts readings to Plato.
 */
package app.fermentation

import com.jalrezo.library.methods.*
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.measurement.units.UnitRegistry
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour

class BeerHanghoferCalculator : MeasurementMethod() {
    override fun calculate(sgInitial: Double, sgFinal: Double, volume: Double?): Double {
        // Volume is ignored; only the two gravities are used.
        return `MethodsWrapper$Fermentation`.Beer.hanghofer(sgInitial, sgFinal)
    }

    override fun convert(sgInitial: RawValue, flavour: AppFlavour, temperature: Double?): ConvertedValue? {
        // Converts at seven decimals and passes null instead of the temperature argument; null if
        // no Plato unit is registered for the flavour.
        return UnitRegistry.getUnitForCalculation(ReadingsUnit.Plato, flavour)?.fromRawValue(sgInitial, ConversionParameters(precision = 7, temperature = null))
    }
}
