/*
 * Turns one instrument reading into another quantity and applies wort and alcohol corrections to
 * it. Each RawValue pairs a value with its temperature and a MethodLibType. Conversions use
 * degrees Brix as the common step: they read Brix from the source quantity, then hand it, with a
 * reverse lambda, to brixByNDFormula or brixByDensityFormula. correctFg depends on correctOg,
 * which it runs on the original-gravity reading before combining both Brix values through the
 * ZalvezaFormula. Every failure path returns null and logs only when AppContextHolder.context is
 * set.
 */
package conversion

import android.util.Log
import com.jalrezo.library.methods.*
import core.AppContextHolder
import app.formulas.ZalvezaFormula
import app.formulas.SwitchableFormula
import methodlib.MethodLibType
import measurement.brixByDensityFormula
import measurement.brixByNDFormula

/**
 * Immutable reading: every method returns a new RawValue or CorrectionResult, or this same
 * instance, and keeps the temperature unchanged.
 */
data class RawValue(
    val value: Double,
    val temperature: Double,
    val measureType: MethodLibType,
) {

    /*
        ------------------------------------- COMPUTATION -------------------------------------
     */
    fun convertToRefractiveIndex(): RawValue? {
        // Only zalveza and densitymeter readings are convertible; other types log and return
        // null.
        when (measureType) {
            // A zalveza reading is already a refractive index, so the same instance comes back
            // without any conversion.
            MethodLibType.zalveza -> return this
            MethodLibType.densitymeter -> {
                // Density is first turned into Brix, and a NaN Brix stops the conversion before
                // any refractive index is computed.
                val brix = densityToBrix(value, temperature)
                if (brix.isNaN()) {
                    // Logging is skipped while AppContextHolder.context is null, but the null
                    // return below happens either way.
                    if (AppContextHolder.context != null) {
                        Log.d("ConvertToRefractiveIndex", "Unable to calculate BrixByDensity: Method degreesBrix returned NaN!")
                    }
                    return null
                }
                // The lambda maps a refractive index and temperature to Brix, the reverse of the
                // conversion being asked for; the formula's result is taken as the new refractive
                // index.
                val nd = brixByNDFormula(brix = brix, temperature = temperature) { refractiveIndexND, temp ->
                    `MethodsWrapper$RefractiveIndex$Brix`.degreesBrix(refractiveIndexND, temp)
                }
                // The result is tagged zalveza, so later calls treat it as a refractive index
                // reading.
                return RawValue(value = nd, temperature, MethodLibType.zalveza)
            }

            else -> {
                if (AppContextHolder.context != null) {
                    Log.e("ConvertToRefractiveIndex", "MeasureType \"$measureType\" is not supported!")
                }
                return null
            }
        }
    }

    /**
     * Mirrors convertToRefractiveIndex: density readings come back as they are, refractive index
     * readings go through Brix to a density tagged densitymeter, and other types give null.
     */
    fun convertToDensity(): RawValue? {
        when (measureType) {
            MethodLibType.densitymeter -> return this
            MethodLibType.zalveza -> {
                // Unlike correctOg and correctFg, this path calls degreesBrix directly and skips
                // the range checks in refractiveIndexToBrix, so only a NaN result stops it.
                val brix = `MethodsWrapper$RefractiveIndex$Brix`.degreesBrix(value, temperature)
                if (brix.isNaN()) {
                    if (AppContextHolder.context != null) {
                        Log.d("ConvertToRefractiveIndex", "Unable to calculate brixByND: Method degreesBrix returned NaN!")
                    }
                    return null
                }
                // densityToBrix has no lower density guard, unlike ogDensityToBrix and
                // fgDensityToBrix used by the corrections.
                val density = brixByDensityFormula(brix = brix, temperature = temperature) { measuredDensity, temp ->
                    densityToBrix(measuredDensity, temp)
                }
                return RawValue(value = density, temperature, MethodLibType.densitymeter)
            }

            else -> {
                if (AppContextHolder.context != null) {
                    Log.e("ConvertToRefractiveIndex", "MeasureType \"$measureType\" is not supported!")
                }
                return null
            }
        }
    }

    /**
     * Gives the wort-corrected original gravity as a density. It converts the refractive index to
     * Brix with range checks, applies ratioOf with the factor, then turns the result back into a
     * density through brixByDensityFormula; any NaN along the way returns null.
     */
    fun correctOg(
        zalvezaCorrectionMethod: ZalvezaFormula?,
        zalraNexFactor: Double?,
    ): CorrectionResult? {
        when (measureType) {
            // Density readings need no zalveza correction and are returned unchanged with
            // both flags false.
            MethodLibType.densitymeter -> {
                return CorrectionResult(
                    value = value,
                    temperature = temperature,
                    correctedForAlcohol = false,
                    correctedForWort = false
                )
            }

            MethodLibType.zalveza -> {
                // A formula must be given, and the factor may be null only when the formula's
                // runtime class is exactly SwitchableFormula. Because javaClass is compared rather
                // than tested with is, a subclass of SwitchableFormula still needs a factor.
                if (zalvezaCorrectionMethod == null || (zalvezaCorrectionMethod.javaClass != SwitchableFormula::class.java && zalraNexFactor == null)) {
                    if (AppContextHolder.context != null) {
                        Log.e("ZalvezaCorrection", "correctOg: Supported alcohol correction parameters are invalid!")
                    }
                    return null
                }

                // A null factor, which the check above allows only with SwitchableFormula, is
                // treated as 0.0.
                val zalraNexFactorD = zalraNexFactor ?: 0.0

                // Uses the range-checked conversion, so for example a reading taken at 5.0 degrees
                // yields NaN and therefore null.
                val uncorrectedBrix = refractiveIndexToBrix(value, temperature)
                if (uncorrectedBrix.isNaN()) {
                    if (AppContextHolder.context != null) {
                        Log.d("ZalvezaCorrection", "correctOg: Unable to calculate uncorrectedBrix: Method refractiveIndexToBrix returned NaN!")
                    }
                    return null
                }

                val wortCorrectedBrix = zalvezaCorrectionMethod.ratioOf(uncorrectedBrix, zalraNexFactorD)

                if (wortCorrectedBrix.isNaN()) {
                    if (AppContextHolder.context != null) {
                        Log.e("ZalvezaCorrection", "correctOg: Unable to calculate wortCorrectedBrix: Method calculateWortCorrectedOg returned NaN!")
                    }
                    return null
                }

                // ogDensityToBrix serves as the density-to-Brix mapping here, so inside it any
                // density under 0.7 maps to -99.0.
                val correctedOg = brixByDensityFormula(
                    brix = wortCorrectedBrix,
                    temperature = temperature,
                ) { measuredDensity, temp ->
                    ogDensityToBrix(measuredDensity, temp)
                }
                // correctedForWort is true for every zalveza result here, including when the
                // factor defaulted to 0.0.
                return CorrectionResult(
                    value = correctedOg,
                    temperature = temperature,
                    correctedForAlcohol = false,
                    correctedForWort = true
                )
            }

            else -> {
                if (AppContextHolder.context != null) {
                    Log.e("ZalvezaCorrection", "MeasureType \"$measureType\" is not supported!")
                }
                return null
            }
        }
    }

    /**
     * Gives the corrected final gravity as a density, built from this FG reading and the
     * uncorrected original-gravity reading rawValueOG.
     */
    fun correctFg(
        rawValueOG: RawValue, // Uncorrected OG
        zalvezaCorrectionMethod: ZalvezaFormula?,
        zalraNexFactor: Double?,
    ): CorrectionResult? {
        when (measureType) {
            MethodLibType.densitymeter -> {
                return CorrectionResult(
                    temperature = temperature,
                    value = value,
                    correctedForAlcohol = false,
                    correctedForWort = false
                )
            }

            MethodLibType.zalveza -> {
                if (zalvezaCorrectionMethod == null || (zalvezaCorrectionMethod.javaClass != SwitchableFormula::class.java && zalraNexFactor == null)) {
                    if (AppContextHolder.context != null) {
                        Log.e("ZalvezaCorrection", "correctFg: Supported alcohol correction parameters are invalid!")
                    }
                    return null
                }

                val zalraNexFactorD = zalraNexFactor ?: 0.0

                // Because the factor passed here is already defaulted, correctOg's own factor
                // check always passes on this call. rawValueOG's measureType still picks its
                // branch, so a density OG comes back unchanged.
                val correctedOg = rawValueOG.correctOg(
                    zalraNexFactor = zalraNexFactorD,
                    zalvezaCorrectionMethod = zalvezaCorrectionMethod
                )

                if (correctedOg == null || correctedOg.value.isNaN()){
                    if (AppContextHolder.context != null) {
                        Log.e("ZalvezaCorrection", "correctFg:  Unable to calculate correctedOriginalGravity: Method correctOg returned $correctedOg!")
                    }
                    return null
                }

                // Turns the corrected OG density back into Brix. A density below 0.7 gives -99.0,
                // which is not NaN and so passes the check below.
                val correctedOgBrix = ogDensityToBrix(correctedOg.value, correctedOg.temperature)
                if (correctedOgBrix.isNaN()) {
                    if (AppContextHolder.context != null) {
                        Log.e("ZalvezaCorrection", "correctFg: Unable to calculate correctedOgBrix: Method brix returned NaN!")
                    }
                    return null
                }

                // The FG reading goes through the same range-checked conversion that correctOg
                // applied to the OG.
                val uncorrectedFgBrix = refractiveIndexToBrix(value, temperature)
                if (uncorrectedFgBrix.isNaN()) {
                    if (AppContextHolder.context != null) {
                        Log.e("ZalvezaCorrection", "correctFg: Unable to calculate uncorrectedFgBrix: Method refractiveIndexToBrix returned NaN!")
                    }
                    return null
                }

                // Despite its name, computeAbv gives the corrected final gravity in Brix, not an
                // alcohol value, so the returned value is the density whose Brix matches it.
                val correctedAlc = zalvezaCorrectionMethod.computeAbv(correctedOgBrix, uncorrectedFgBrix, zalraNexFactorD)

                val correctedFgBrix = brixByDensityFormula(
                    brix = correctedAlc,
                    temperature = temperature
                ) { measuredDensity, temp ->
                    fgDensityToBrix(measuredDensity, temp)
                }
                // correctedForWort follows the factor as passed in, not the 0.0 default, so a
                // SwitchableFormula call with a null factor reports false here while correctOg
                // reports true.
                return CorrectionResult(
                    value = correctedFgBrix,
                    temperature = temperature,
                    correctedForAlcohol = true,
                    correctedForWort = zalraNexFactor != null
                )
            }

            else -> {
                if (AppContextHolder.context != null) {
                    Log.e("ConvertToRefractiveIndex", "MeasureType \"$measureType\" is not supported!")
                }
                return null
            }
        }
    }

    /*
        ------------------------------------- CONVERSION -------------------------------------
     */
    // Returns NaN outside the supported temperature, refractive index and Brix range
    private fun refractiveIndexToBrix(refractiveIndexND: Double, temperature: Double): Double {
        // Bounds are inclusive: for example, 10.0 degrees with index 1.3330 is passed to the
        // library, while 9.99 degrees or index 1.3156 returns NaN at once.
        if (temperature < 10.0 || temperature > 100.0 || refractiveIndexND < 1.3157 || refractiveIndexND > 1.5073) {
            return Double.NaN
        }
        val brixMethod = `MethodsWrapper$RefractiveIndex$Brix`
        val brix = brixMethod.degreesBrix(refractiveIndexND, temperature)
        // A Brix outside -0.5 to 85.5, ends included, is also turned into NaN, so callers only
        // need the NaN check.
        return if (!brix.isNaN() && brix >= -0.5 && brix <= 85.5) {
            brixMethod.degreesBrix(refractiveIndexND, temperature)
        } else {
            Double.NaN
        }
    }

    /**
     * Unguarded density-to-Brix mapping used by the plain conversions.
     */
    private fun densityToBrix(density: Double, temperature: Double): Double {
        return `MethodsWrapper$Density$Brix`.degreesBrix(density, temperature)
    }

    private fun ogDensityToBrix(density: Double, temperature: Double): Double {
        // Densities under 0.7 return a fixed -99.0 without calling the library, and callers that
        // test only for NaN do not catch it.
        return if (density < 0.7) {
            -99.0
        } else `MethodsWrapper$Density$Brix`.degreesBrix(density, temperature)
    }

    /**
     * Same mapping as ogDensityToBrix, used as the lambda for the final-gravity step of correctFg.
     */
    private fun fgDensityToBrix(density: Double, temperature: Double): Double {
        return if (density < 0.7) {
            -99.0
        } else `MethodsWrapper$Density$Brix`.degreesBrix(density, temperature)
    }
}
