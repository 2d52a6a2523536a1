/*
 * Wine fermentation method applying the library's Hall equation to initial and final gravity, with
 * SG2020 as the conversion unit.
 */
package app.fermentation

import com.jalrezo.library.methods.*
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.measurement.units.UnitRegistry
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour

class WineHallEquationCalculator : MeasurementMethod() {
    override fun calculate(sgInitial: Double, sgFinal: Double, volume: Double?): Double {
        // Volume is not used by this formula.
        return `MethodsWrapper$Fermentation`.Wine.hallEquation(sgInitial, sgFinal)
    }

    override fun convert(sgInitial: RawValue, flavour: AppFlavour, temperature: Double?): ConvertedValue? {
        // Null when the flavour has no SG2020 unit; converts with six decimals and the caller's
        // temperature.
        return UnitRegistry.getUnitForCalculation(ReadingsUnit.SG2020, flavour)?.fromRawValue(sgInitial, ConversionParameters(precision = 6, temperature = temperature))
    }
}
