package app.zalveza.legacy

import android.util.Log
import methodlib.MethodLibType
import app.measurement.units.RawValueConverter
import core.AppContextHolder
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue

/**
 * Pass-through converter: the displayed value is the raw refractive index itself, and the value is
 * saved as a zalveza raw value.
 */
class RefractiveIndexMethod : RawValueConverter {

    override val unit: ReadingsUnit = ReadingsUnit.RefractiveIndex

    override val legacyRefractiveIndexUnit: String = "refractiveIndex"

    /**
     * No density key exists because this unit never comes from a density measurement.
     */
    override val legacyDensityUnit: String? = null

    override val saveRawValueAs = MethodLibType.zalveza

    /**
     * Only zalveza raw values are accepted; value and temperature are copied unchanged. Any
     * other measure type gives null.
     */
    override fun fromRawValue(rawValue: RawValue, parameters: ConversionParameters): ConvertedValue? =
        when (rawValue.measureType) {
            MethodLibType.zalveza -> {
                ConvertedValue(rawValue.value, rawValue.temperature, unit)
            }
            else -> {
                // Logging happens only while an app context is held; the result is null either way.
                if (AppContextHolder.context != null) {
                    Log.i(RefractiveIndexMethod::class.simpleName ?: "", "Unsupported measureType: ${rawValue.measureType}")
                }
                null
            }
        }

    /**
     * This is the inverse of fromRawValue: the value is stored unchanged and tagged as
     * zalveza.
     */
    override fun toRawValue(value: Double, temperature: Double, parameters: ConversionParameters): RawValue = RawValue(
        value,
        temperature,
        MethodLibType.zalveza
    )
}
