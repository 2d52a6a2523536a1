/*
 * Converts corrected density and refractive readings into a chosen density scale, and into a
 * second value through the sucrose concentration functions, by delegating to the library wrapper
 * functions. The integer variant set at construction drives everything. The first constructor
 * fills the unit, legacy names and two coefficients from a fixed table. The second takes them from
 * the caller and fixes variant at 4. Both conversion methods switch on the variant, and in the
 * caller-supplied case the alcohol conversion loops back through convertDensityValue. The
 * refractive limits reuse the coefficients only for the built-in variants.
 */
package app.density.scale

import app.measurement.methods.CorrectedMeasurementMethod
import methodlib.MethodLibType
import com.jalrezo.library.methods.`MethodsWrapper$Density$Babo` as Babo
import com.jalrezo.library.methods.`MethodsWrapper$Density$Baume` as Baume
import com.jalrezo.library.methods.`MethodsWrapper$Density$Kmw` as Kmw
import com.jalrezo.library.methods.`MethodsWrapper$Density$Oechsle` as Oechsle
import com.jalrezo.library.methods.`MethodsWrapper$Density$SpecificGravity` as SpecificGravity
import com.jalrezo.library.methods.`MethodsWrapper$RefractiveIndex$Sucrose$Concentration` as Concentration
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.RawValue

/**
 * Density scale conversion. [variant] selects the scale: 0 Babo, 1 Baume, 2 KMW, 3 Oechsle,
 * 4 a unit passed in by the caller.
 */
class DensityScale : CorrectedMeasurementMethod {

    /**
     * Fixed for the object's life. Values 0 to 3 pick built-in library scales in the conversions.
     * Any other value, including 4, takes the temperature-compensated specific gravity path.
     */
    val variant: Int
    override val unit: ReadingsUnit
    override val legacyDensityUnit: String
    override val legacyRefractiveIndexUnit: String
    /**
     * For variants 0 to 3, coefficientA and coefficientB are reported as REFRACTIVE_MAX and
     * REFRACTIVE_MIN. For any other variant they are instead passed as arguments to
     * SpecificGravity.sgTempCompensated.
     */
    val coefficientA: Double
    val coefficientB: Double

    /**
     * Any variant other than 1, 2 or 3 gets the Babo unit and coefficients here, so 0 and
     * out-of-range values such as 7 build identical fields. The conversion methods, however, treat
     * only 0 as Babo and send 7 to the specific gravity branch.
     */
    constructor(variant: Int) : super(1) {
        this.variant = variant
        when (variant) {
            1 -> {
                unit = ReadingsUnit.Baume
                legacyDensityUnit = "baume"
                legacyRefractiveIndexUnit = "sucroseBaume"
                coefficientA = 1.47918
                coefficientB = 1.32223
            }
            2 -> {
                unit = ReadingsUnit.KlosterneuburgerMostWaage
                legacyDensityUnit = "kmw"
                legacyRefractiveIndexUnit = "sucroseKMW"
                coefficientA = 1.42168
                coefficientB = 1.32223
            }
            3 -> {
                unit = ReadingsUnit.OechsleCh
                legacyDensityUnit = "oechsle"
                legacyRefractiveIndexUnit = "sucroseOechsle"
                coefficientA = 1.41115
                coefficientB = 1.32223
            }
            else -> {
                unit = ReadingsUnit.Babo
                legacyDensityUnit = "babo"
                legacyRefractiveIndexUnit = "baboByND"
                coefficientA = 1.42168
                coefficientB = 1.32223
            }
        }
    }

    /**
     * Meant for a unit outside the built-in table. Because variant is fixed at 4, both conversions
     * take their else branch, and REFRACTIVE_MAX and REFRACTIVE_MIN come from the superclass
     * rather than from these coefficients.
     */
    constructor(
        unit: ReadingsUnit,
        legacyDensityUnit: String,
        legacyRefractiveIndexUnit: String,
        coefficientA: Double,
        coefficientB: Double
    ) : super(1) {
        this.variant = 4
        this.unit = unit
        this.legacyDensityUnit = legacyDensityUnit
        this.legacyRefractiveIndexUnit = legacyRefractiveIndexUnit
        this.coefficientA = coefficientA
        this.coefficientB = coefficientB
    }

    override fun convertDensityValue(
        currentCorrectedDensity: Double,
        currentCorrectedRefractive: Double,
        conversionParams: ConversionParameters
    ): Double {
        // The variant fixed at construction picks the library scale.
        return when (variant) {
            0 -> Babo.degreesBabo(currentCorrectedDensity, currentCorrectedRefractive)

            // When conversionParams.alphaCoefficient is null, 0.000275 is used instead. The
            // specific gravity branch below applies the same fallback before passing the value as
            // its last argument.
            1 -> Baume.degreesBaume(
                currentCorrectedDensity,
                currentCorrectedRefractive,
                conversionParams.alphaCoefficient ?: 0.000275
            )

            2 -> Kmw.degreesKmw(
                currentCorrectedDensity,
                currentCorrectedRefractive
            )

            3 -> Oechsle.degreesOechsle(
                currentCorrectedDensity,
                currentCorrectedRefractive
            )

            else -> (conversionParams.alphaCoefficient ?: 0.000275).let { it ->
                SpecificGravity.sgTempCompensated(
                    currentCorrectedDensity,
                    currentCorrectedRefractive,
                    coefficientA,
                    coefficientB,
                    it
                )
            }
        }
    }

    override fun convertAlcoholValue(
        currentCorrectedDensity: Double,
        currentCorrectedRefractive: Double,
        conversionParams: ConversionParameters
    ): Double {

        // Variants 0 and 2 both call the KMW concentration function, so a Babo instance returns
        // the same value here as a KMW instance for the same inputs.
        return when (variant) {
            0 -> { Concentration.degreesKmw(currentCorrectedDensity, currentCorrectedRefractive) }
            1 -> { Concentration.degreesBaume(currentCorrectedDensity, currentCorrectedRefractive) }
            2 -> { Concentration.degreesKmw(currentCorrectedDensity, currentCorrectedRefractive) }
            3 -> { Concentration.degreesOechsleCh(currentCorrectedDensity, currentCorrectedRefractive) }
            else -> {
                // For a caller-supplied unit, the zalveza reading is first turned into a
                // density and then run through convertDensityValue. The refractive value is passed
                // on unchanged.
                val oechsleValue = RawValue(
                    currentCorrectedDensity,
                    currentCorrectedRefractive,
                    MethodLibType.zalveza
                ).convertToDensity()
                // If convertToDensity yields null, NaN is passed on. Since variant is not 0 to 3,
                // the call lands in the specific gravity branch using this instance's own
                // coefficients and the alpha fallback.
                convertDensityValue(
                    oechsleValue?.value ?: Double.NaN,
                    currentCorrectedRefractive,
                    conversionParams
                )
            }
        }
    }

    /**
     * Example: a Baume instance reports 1.47918 here and 1.32223 from REFRACTIVE_MIN. A
     * caller-built instance with variant 4 ignores its coefficients and uses the inherited limits.
     */
    override val REFRACTIVE_MAX: Double
        get() = when (variant) {
            0, 1, 2, 3 -> coefficientA
            else -> super.REFRACTIVE_MAX
        }

    override val REFRACTIVE_MIN: Double
        get() = when (variant) {
            0, 1, 2, 3 -> coefficientB
            else -> super.REFRACTIVE_MIN
        }
}
