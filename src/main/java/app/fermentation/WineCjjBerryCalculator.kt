/*
 * Wine fermentation method using the library's cjjBerry formula on initial and final gravity,
 * converting readings through SG2020.
 */
package app.fermentation

import com.jalrezo.library.methods.*
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.measurement.units.UnitRegistry
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour

class WineCjjBerryCalculator : MeasurementMethod() {
    override fun calculate(sgInitial: Double, sgFinal: Double, volume: Double?): Double {
        // Volume is ignored; the formula takes only the two gravities.
        return `MethodsWrapper$Fermentation`.Wine.cjjBerry(sgInitial, sgFinal)
    }

    override fun convert(sgInitial: RawValue, flavour: AppFlavour, temperature: Double?): ConvertedValue? {
        // Null if no SG2020 unit exists for the flavour; six decimals, given temperature.
        return UnitRegistry.getUnitForCalculation(ReadingsUnit.SG2020, flavour)?.fromRawValue(sgInitial, ConversionParameters(precision = 6, temperature = temperature))
    }
}
