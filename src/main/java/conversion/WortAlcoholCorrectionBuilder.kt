/*
 * Collects a raw reading and conversion parameters, then turns them into a ConvertedValue for the
 * unit and app flavour fixed at construction. rawValue must be set before build, which looks up
 * the converter in UnitRegistry on each call and returns null when the value or a converter is
 * missing.
 */
package conversion

import android.util.Log
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import core.AppContextHolder
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour
import formatting.WortAlcoholFormatter
import app.measurement.units.RawValueConverter
import app.measurement.units.UnitRegistry

class WortAlcoholCorrectionBuilder(
    val unit: ReadingsUnit,
    val appFlavour: AppFlavour,
) {
    var rawValue: RawValue? = null
    var conversionParameters = ConversionParameters()

    fun build(): ConvertedValue? {
        // The local copy lets the mutable property be smart-cast after the null check.
        val raw = rawValue
        if (raw == null) {
            if (AppContextHolder.context != null) {
                Log.d("WortAlcoholCorrectionBuilder", "Error whilst building ConvertedValue: raw value must be set!")
            }
            return null
        }
        // From this line on, the local unit shadows the property and means the converter.
        val unit: RawValueConverter? =
            UnitRegistry.getUnitForCalculation(unit = unit, appFlavour = appFlavour)
        return unit?.fromRawValue(rawValue = raw, parameters = conversionParameters)
    }

    fun createFormatter(): WortAlcoholFormatter {
        return WortAlcoholFormatter(builder = this)
    }

}
