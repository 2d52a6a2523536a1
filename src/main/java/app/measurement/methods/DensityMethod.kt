/*
 * Converts plain density readings to a unit and back, using the formula that subclasses supply in
 * convertDensityValue. fromRawValue accepts only densitymeter readings inside minValue..maxValue,
 * converts them and checks the result against the unit's density range after rounding. toRawValue
 * limits the solver to the same window and tags the result as a densitymeter reading. Failure at
 * any step gives null.
 */
package app.measurement.methods

import android.util.Log
import core.AppContextHolder
import app.measurement.units.RawValueConverter
import methodlib.MethodLibType
import formatting.roundTo
import app.measurement.units.MethodSolver
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/**
 * This calculates direct values of density units (readings)
 *
 * [ReadingsUnit]
 */
abstract class DensityMethod : RawValueConverter {

    /**
     * Shared by both directions, so a value solved by toRawValue always lies inside the window
     * that fromRawValue accepts. Subclasses may override the bounds.
     */
    protected open val minValue = 0.700
    protected open val maxValue = 1.200
    protected abstract fun convertDensityValue(
        value: Double,
        temperature: Double,
        parameters: ConversionParameters
    ): Double

    override val saveRawValueAs: MethodLibType = MethodLibType.densitymeter

    /**
     * Density units have no legacy refractive index unit.
     */
    override val legacyRefractiveIndexUnit: String? = null

    override fun fromRawValue(
        rawValue: RawValue,
        parameters: ConversionParameters
    ): ConvertedValue? {
        // Only density readings are converted; a zalveza reading gives null and an info log.
        when (rawValue.measureType) {
            MethodLibType.densitymeter -> Unit
            else ->
                return null.also {
                    if (AppContextHolder.context != null)
                        Log.i(
                            this::class.simpleName ?: "",
                            "Unsupported measureType: ${rawValue.measureType}"
                        )
                }
        }

        // Inclusive: 0.700 and 1.200 pass, 1.2001 returns null before conversion.
        if (rawValue.value !in minValue..maxValue) return null

        val value = convertDensityValue(rawValue.value, rawValue.temperature, parameters)

        // Rounding to the unit's resolution happens before the containment test, but the returned
        // value keeps its unrounded form.
        return when (!value.isNaN() && unit.getValidRange(MethodLibType.densitymeter)
            .contains(value.roundTo(unit.resolution))) {
            true -> {
                ConvertedValue(
                    value = value,
                    temperature = rawValue.temperature,
                    unit = unit
                )
            }
            false -> null
        }
    }

    override fun toRawValue(
        value: Double,
        temperature: Double,
        parameters: ConversionParameters
    ): RawValue? {
        // Searches only inside minValue..maxValue, using the subclass formula as the function to
        // invert.
        val rawValue = MethodSolver.solve(
            target = value,
            temperature = temperature,
            minValue = minValue,
            maxValue = maxValue,
            conversionSupplier = { fg, temp ->
                convertDensityValue(fg, temp, parameters)
            }
        )

        // NaN signals that the solver found no raw value, so no RawValue is built.
        if (rawValue.isNaN()) return null

        return RawValue(
            value = rawValue,
            temperature = temperature,
            measureType = MethodLibType.densitymeter
        )
    }
}
