/*
 * Beer fermentation method using the library's alternative formula on initial and final gravity,
 * with readings converted through SG2020.
 */
package app.fermentation

import com.jalrezo.library.methods.*
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.measurement.units.UnitRegistry
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour

class BeerAlternativeCalculator : MeasurementMethod() {
    override fun calculate(sgInitial: Double, sgFinal: Double, volume: Double?): Double {
        // Volume is ignored; only the two gravities are used.
        return `MethodsWrapper$Fermentation`.Beer.alternative(sgInitial, sgFinal)
    }

    override fun convert(sgInitial: RawValue, flavour: AppFlavour, temperature: Double?): ConvertedValue? {
        // Null when no SG2020 unit is registered for the flavour; keeps six decimals and the given
        // temperature.
        return UnitRegistry.getUnitForCalculation(ReadingsUnit.SG2020, flavour)?.fromRawValue(sgInitial, ConversionParameters(precision = 6, temperature = temperature))
    }
}
