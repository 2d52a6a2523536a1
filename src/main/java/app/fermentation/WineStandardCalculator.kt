/*
 * Wine fermentation method whose standard formula also takes a volume; conversion goes through
 * SG2020.
 */
package app.fermentation

import com.jalrezo.library.methods.*
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.measurement.units.UnitRegistry
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour

class WineStandardCalculator : MeasurementMethod() {
    override fun calculate(sgInitial: Double, sgFinal: Double, volume: Double?): Double {
        // A null volume falls back to FermentationEnum.wineStandardConstant so the formula always
        // gets a value.
        return `MethodsWrapper$Fermentation`.Wine.standard(sgInitial, sgFinal, volume ?: FermentationEnum.wineStandardConstant.toDouble())
    }

    override fun convert(sgInitial: RawValue, flavour: AppFlavour, temperature: Double?): ConvertedValue? {
        // Null if the flavour has no SG2020 unit; six decimals, given temperature.
        return UnitRegistry.getUnitForCalculation(ReadingsUnit.SG2020, flavour)?.fromRawValue(sgInitial, ConversionParameters(precision = 6, temperature = temperature))
    }
}
