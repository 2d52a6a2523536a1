/*
 * Converts zalveza refractive index readings to a unit and back, using the formula that subclasses
 * supply in convertFromRawRefractiveIndex. fromRawValue accepts only zalveza readings inside the
 * raw index window, converts them and checks the result against the unit's zalveza range after
 * rounding. toRawValue inverts the same formula with MethodSolver.solveRefractive inside that
 * window and tags the result as zalveza. Any rejection gives null.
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

abstract class ZalvezaMethod : RawValueConverter {

    abstract override val unit: ReadingsUnit

    /**
     * toRawValue tags its results with this same type, so fromRawValue accepts them.
     */
    override val saveRawValueAs: MethodLibType = MethodLibType.zalveza

    /**
     * Refractive units have no legacy density unit; subclasses must name their legacy refractive
     * unit.
     */
    override val legacyDensityUnit: String? = null

    /**
     * The default window is 1.3157..1.5073 inclusive, the same window as
     * CorrectedMeasurementMethod. Both fromRawValue and the solver use it.
     */
    protected open val rawRefractiveIndexValueMin = 1.3157

    protected open val rawRefractiveIndexValueMax = 1.5073

    abstract override val legacyRefractiveIndexUnit: String?

    protected abstract fun convertFromRawRefractiveIndex(
        value: Double,
        temperature: Double,
        parameters: ConversionParameters
    ): Double

    override fun fromRawValue(
        rawValue: RawValue,
        parameters: ConversionParameters
    ): ConvertedValue? {
        // Any measure type other than zalveza is rejected and logged when an app context
        // exists.
        when (rawValue.measureType) {
            MethodLibType.zalveza -> Unit
            else -> {
                if (AppContextHolder.context != null)
                    Log.i(
                        this::class.simpleName ?: "",
                        "Unsupported measureType: ${rawValue.measureType}"
                    )
                return null
            }
        }

        // For example, 1.3100 or 1.5080 return null before the formula runs.
        if (rawValue.value !in rawRefractiveIndexValueMin..rawRefractiveIndexValueMax) return null

        val value = convertFromRawRefractiveIndex(rawValue.value, rawValue.temperature, parameters)

        // Unlike the wine path, validity here uses the zalveza range of the unit after
        // rounding to its resolution.
        return when (!value.isNaN() && unit.getValidRange(MethodLibType.zalveza)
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
        // Searches inside the raw index window, so a solved value stays within what fromRawValue
        // accepts.
        val rawValue = MethodSolver.solveRefractive(
            target = value,
            temperature = temperature,
            minValue = rawRefractiveIndexValueMin,
            maxValue = rawRefractiveIndexValueMax,
            conversionSupplier = { refIndex: Double, temp: Double ->
                convertFromRawRefractiveIndex(refIndex, temp, parameters)
            }
        )

        // NaN means no index inside the window gives the target.
        if (rawValue.isNaN()) return null

        return RawValue(
            value = rawValue,
            temperature = temperature,
            measureType = MethodLibType.zalveza
        )
    }

}
