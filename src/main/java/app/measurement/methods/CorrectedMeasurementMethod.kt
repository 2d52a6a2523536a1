/*
 * Converts between raw readings and a corrected unit value, applying wort or alcohol corrections
 * from the conversion parameters. Subclasses supply the forward formulas convertDensityValue and
 * convertAlcoholValue. unitId picks the wort branch or the other branch. toRawValue inverts the
 * density formula through MethodSolver, and fromRawValue corrects, converts and range-checks a
 * reading. Any rejected step gives null rather than throwing.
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
import app.formulas.SwitchableFormula
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

abstract class CorrectedMeasurementMethod (
    protected val unitId: Int
) : RawValueConverter {

    /**
     * Accepted refractive index window for zalveza readings; subclasses may widen or narrow
     * it.
     */
    protected open val REFRACTIVE_MIN = 1.3157
    protected open val REFRACTIVE_MAX = 1.5073

    /**
     * toRawValue tags every raw value it builds with this type, so stored raw values are always
     * density readings.
     */
    override val saveRawValueAs: MethodLibType = MethodLibType.densitymeter

    /**
     * Used in both directions: fromRawValue calls it once, while toRawValue hands it to the solver
     * as the function to invert.
     */
    protected abstract fun convertDensityValue(
        value: Double,
        temperature: Double,
        parameters: ConversionParameters
    ): Double

    /**
     * Used only by the non-wort branch, for zalveza readings when no original gravity is given.
     */
    protected abstract fun convertAlcoholValue(
        value: Double,
        temperature: Double,
        parameters: ConversionParameters
    ): Double

    override fun toRawValue(
        value: Double,
        temperature: Double,
        parameters: ConversionParameters
    ): RawValue? {
        // The wort branch calls the solver without bounds, while the other branch limits it to
        // MIN_SQ_VALUE..MAX_SQ_VALUE.
        return when (unitId) {
            WORT_UNIT -> {
                // A NaN from the solver is taken as no solution and becomes null.
                val solved = MethodSolver.solve(value, temperature,
                    conversionSupplier = { fg, temp -> convertDensityValue(fg, temp, parameters) })
                if (solved.isNaN()) null else RawValue(solved, temperature, saveRawValueAs)
            }
            else -> {
                // A Baume unit gets no raw value on this branch, so the result is null whatever
                // value is passed.
                if (unit != ReadingsUnit.Baume) {
                    // Bounded to 0.7..1.2, the same window fromRawValue accepts for density
                    // readings.
                    val solved = MethodSolver.solve(value, temperature, MIN_SQ_VALUE,
                        MAX_SQ_VALUE,
                        conversionSupplier = { fg, temp -> convertDensityValue(fg, temp, parameters) })
                    if (solved.isNaN()) null else RawValue(solved, temperature, saveRawValueAs)
                } else {
                    null
                }
            }
        }
    }

    override fun fromRawValue(
        rawValue: RawValue,
        parameters: ConversionParameters
    ): ConvertedValue? {
        when (unitId) {
            WORT_UNIT -> {
                // correctOg also runs when correctFg itself returns null, not only when there is
                // no original gravity. With no correction parameters at all, correctOg receives
                // two nulls.
                val correctedFg = parameters.wortAlcoholCorrection?.originalGravity?.let {
                    rawValue.correctFg(
                        rawValueOG = it,
                        zalvezaCorrectionMethod = parameters.wortAlcoholCorrection.zalvezaCorrectionMethod,
                        zalraNexFactor = parameters.wortAlcoholCorrection.zalraNexFactor
                    )
                } ?: rawValue.correctOg(
                    parameters.wortAlcoholCorrection?.zalvezaCorrectionMethod,
                    parameters.wortAlcoholCorrection?.zalraNexFactor
                )
                // A null correction gives null, and no conversion is tried.
                return when {
                    correctedFg != null -> {
                        val result = convertDensityValue(
                            correctedFg.value,
                            rawValue.temperature,
                            parameters
                        )

                        // The result is rounded to the unit's resolution before the range check,
                        // so a value just outside the range can still pass if it rounds inside.
                        val isResultCorrect = !result.isNaN() &&
                                unit.getValidRange(MethodLibType.densitymeter)
                                    .contains(result.roundTo(unit.resolution))
                        if (isResultCorrect) {
                            // Takes its temperature from the corrected reading, not from the raw
                            // one, and carries both correction flags.
                            ConvertedValue(
                                value = result,
                                temperature = correctedFg.temperature,
                                unit = unit,
                                isAlcoholCorrected = correctedFg.correctedForAlcohol,
                                isWortCorrected = correctedFg.correctedForWort
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            else -> {
                // On this branch an original gravity requires the correction method to be exactly
                // SwitchableFormula. The class comparison is exact, so a subclass of it is also
                // rejected.
                if (parameters.wortAlcoholCorrection?.originalGravity != null) {
                    if (parameters.wortAlcoholCorrection.zalvezaCorrectionMethod::class.java != SwitchableFormula::class.java) {
                        // Logging is skipped when no app context is held; the result is null
                        // either way.
                        if (AppContextHolder.context != null) Log.e(
                            WINE_CORRECTED_UNIT_TAG,
                            "fromRawValue: Zalveza correction method is not supported" +
                                    " for wine corrected unit. Method must be ${SwitchableFormula::class.simpleName} but was ${parameters.wortAlcoholCorrection.zalvezaCorrectionMethod::class.simpleName}",
                        )
                        return null
                    }
                    // Unlike the wort branch, no nex factor is passed here.
                    val correctedFg = rawValue.correctFg(
                        rawValueOG = parameters.wortAlcoholCorrection.originalGravity,
                        zalvezaCorrectionMethod = parameters.wortAlcoholCorrection.zalvezaCorrectionMethod,
                        zalraNexFactor = null
                    )

                    return when {
                        // The range is inclusive: 1.200 converts, 1.2001 gives null. After
                        // conversion only NaN is rejected; the unit's valid range is not checked
                        // on this path.
                        correctedFg != null && correctedFg.value in 0.700..1.200 -> {
                            val result = convertDensityValue(
                                correctedFg.value, rawValue.temperature, parameters,
                            )

                            val isResultCorrect = !result.isNaN()
                            if (isResultCorrect) {
                                ConvertedValue(
                                    value = result,
                                    temperature = correctedFg.temperature,
                                    unit = unit,
                                    isAlcoholCorrected = correctedFg.correctedForAlcohol,
                                    isWortCorrected = correctedFg.correctedForWort
                                )
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                } else {
                    // Without an original gravity, the raw value is gated by its type. Density
                    // must be 0.700..1.200, and zalveza must be REFRACTIVE_MIN..REFRACTIVE_MAX
                    // (1.3157..1.5073 by default).
                    val pass = when (rawValue.measureType) {
                        MethodLibType.densitymeter -> {
                            rawValue.value in 0.700..1.200
                        }
                        MethodLibType.zalveza -> {
                            rawValue.value in REFRACTIVE_MIN..REFRACTIVE_MAX
                        }
                        else -> {
                            // The return leaves fromRawValue with null after the info log.
                            return null.also {
                                if (AppContextHolder.context != null)
                                    Log.i(
                                        this::class.simpleName ?: "",
                                        "Unsupported measureType: ${rawValue.measureType}"
                                    )

                            }
                        }
                    }
                    // For example, a zalveza reading of 1.3100 lies below 1.3157 and stops here
                    // before any formula runs.
                    if (!pass) return null

                    // Picks the formula by reading type: density readings use convertDensityValue,
                    // and zalveza readings use convertAlcoholValue.
                    val value = when (rawValue.measureType) {
                        MethodLibType.densitymeter -> convertDensityValue(
                            rawValue.value,
                            rawValue.temperature,
                            parameters
                        )
                        MethodLibType.zalveza -> convertAlcoholValue(
                            rawValue.value,
                            rawValue.temperature,
                            parameters
                        )
                        else -> {
                            if (AppContextHolder.context != null)
                                Log.i(
                                    this::class.simpleName ?: "",
                                    "Unsupported measureType: ${rawValue.measureType}"
                                )
                            return null
                        }
                    }

                    // Both density and zalveza results are checked against the density valid
                    // range of the unit.
                    val isResultCorrect = !value.isNaN() &&
                            unit.getValidRange(MethodLibType.densitymeter)
                                .contains(value.roundTo(unit.resolution))
                    // No correction flags are set, and the raw temperature is kept.
                    return if (isResultCorrect) {
                        ConvertedValue(
                            value = value,
                            temperature = rawValue.temperature,
                            unit = unit
                        )
                    } else {
                        null
                    }
                }
            }
        }
    }

    companion object {
        // unitId 0 selects the wort corrected behaviour, any other value the wine corrected one
        const val WORT_UNIT = 0
        /**
         * Solver bounds for non-wort toRawValue; they match the density gate in fromRawValue.
         */
        private const val MIN_SQ_VALUE = 0.7
        private const val MAX_SQ_VALUE = 1.2
        /**
         * Log tag for the rejected correction method message.
         */
        private const val WINE_CORRECTED_UNIT_TAG = "WineCorrectedUnit"
    }
}
