/*
 * Maps each reading unit to the converter that computes it, building most converters from a
 * formula lambda. getUnitForCalculation picks a builder by unit: density wraps a density-only
 * formula, zalveza a refractive-index-only formula, and wort and wine a CorrectedMeasurementMethod
 * that takes a density formula and a second formula. Some units get ready-made classes instead
 * (PlatoDensityUnit, DensityScale, the refractive index methods, LegacyRefractiveUnit). Each call
 * builds a new converter object, and that object carries the unit that was asked for. The sg
 * helper and the ConversionParameters alpha value feed the temperature-compensated specific
 * gravity units.
 */
package app.measurement.units

import app.density.scale.DensityScale
import app.measurement.methods.CorrectedMeasurementMethod
import app.measurement.methods.DensityMethod
import app.measurement.methods.ZalvezaMethod
import com.jalrezo.library.methods.*
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit.*
import conversion.ConversionParameters
import app.zalveza.legacy.LegacyRefractiveUnit
import app.zalveza.legacy.RefractiveIndexAt20CMethod
import app.zalveza.legacy.RefractiveIndexMethod
import units.PlatoDensityUnit

/**
 * A conversion formula takes the raw reading (a density or a refractive index), the sample
 * temperature and the conversion settings, and gives the value in the target unit.
 */
private typealias Formula = (Double, Double, ConversionParameters) -> Double

/**
 * The converter that turns raw readings into a ReadingsUnit and back, per flavour: gravity units are
 * computed from a density (a refractometer reading is converted, or wort/alcohol corrected, into one
 * first); refractometer-only units from the refractive index. Null: the unit has no formula.
 */
object UnitRegistry {
    /** Thermal expansion coefficient used when the settings hold none. */
    private const val DEFAULT_ALPHA = 0.000275

    /**
     * Branches are tried from top to bottom, so a unit with its own branch never reaches the
     * legacy list check, and a unit in no branch gets null. Units that share a branch, such as
     * AlcoholByVolume and AlcoholByVolumeAt20C, get the same formula, but each converter reports
     * the unit that was passed in.
     */
    fun getUnitForCalculation(unit: ReadingsUnit, appFlavour: JalreZoApp): RawValueConverter? = when (unit) {
        // This is the identity formula: the density is returned as read.
        Density -> density(unit, "density") { d, _, _ -> d }
        Plato -> PlatoDensityUnit()
        // The two numbers after the temperature are the reference and water temperatures handed to
        // sg; SG1515 and SG2004 differ only there (15/15 and 20/4).
        SG2020 -> wort(unit, "sg") { d, t, p -> sg(d, t, 20.0, 20.0, p) }
        SG1515 -> wort(unit, "sg1515") { d, t, p -> sg(d, t, 15.0, 15.0, p) }
        SG2004 -> wort(unit, "sg2004") { d, t, p -> sg(d, t, 20.0, 4.0, p) }
        // A flavour without a density meter reads Brix on the refractometer only.
        Brix -> if (appFlavour.devicesSupported.none { it == DeviceType.ED1 || it == DeviceType.ED2 || it == DeviceType.EZEASYDENS }) {
            zalveza(unit, "brix") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Brix`.degreesBrix(n, t) }
        } else {
            // With a density meter, Brix uses the density formula for density readings and hands
            // the refractive index formula to the corrected method as its second formula.
            wine(unit, "brix", { d, t, _ -> `MethodsWrapper$Density$Brix`.degreesBrix(d, t) }) { n, t, _ -> `MethodsWrapper$RefractiveIndex$Brix`.degreesBrix(n, t) }
        }
        // DensityScale takes a variant index; these four units are its indexes 0 to 3, with
        // OechsleCh as 3.
        Babo -> DensityScale(0)
        Baume -> DensityScale(1)
        KlosterneuburgerMostWaage -> DensityScale(2)
        OechsleGer -> wine(unit, "oechsle", { d, t, _ -> `MethodsWrapper$Density$Oechsle`.degreesOechsle(d, t) }) { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Concentration`.degreesOechsleGer(n, t) }
        OechsleCh -> DensityScale(3)
        NihonshuDo -> density(unit, "smv") { d, t, _ -> `MethodsWrapper$Density$NihonshuDo`.smv(d, t) }
        SugarConcentration -> density(unit, "sugarConcentration") { d, t, _ -> `MethodsWrapper$Density$SugarConcentration`.gpl(d, t) }
        // The plain and the 20 °C alcohol-by-volume units both evaluate at 20.0 and share the
        // legacy name "abv"; the 15 °C unit passes 15.0 instead.
        AlcoholByVolume, AlcoholByVolumeAt20C -> density(unit, "abv") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Ethanol`.percentageVv(d, t, 20.0) }
        AlcoholByVolumeAt15C -> density(unit, "abv15") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Ethanol`.percentageVv(d, t, 15.0) }
        AlcoholByWeight -> density(unit, "abw") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Ethanol`.percentageWw(d, t) }
        AlcoholProofUS -> density(unit, "proofUS") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Proof`.us(d, t) }
        AlcoholProofUK -> density(unit, "proofUK") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Proof`.uk(d, t) }
        RefractiveIndex -> RefractiveIndexMethod()
        RefractiveIndexAt20C -> RefractiveIndexAt20CMethod()
        PotentialAlcoholOechsle -> zalveza(unit, "potentialAlcohol") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Alcohol`.potentialAlcoholOechsleGer(n, t) }
        SalinitySG2020 -> zalveza(unit, "salinitySg") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Salinity`.sG2020(n, t) }
        HMCS42 -> zalveza(unit, "hmcs42") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hmcsDc42DePercentageWW(n, t) }
        HMCS50 -> zalveza(unit, "hmcs50") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hmcsDc50DePercentageWW(n, t) }
        EthyleneGlycolCelsius -> zalveza(unit, "egC") { n, t, _ -> `MethodsWrapper$RefractiveIndex$EthyleneGlycol$FreezingPoint`.degreesC(n, t) }
        // The Fahrenheit glycol units compute the Celsius freezing point with the same formula as
        // their Celsius twin, then convert the result.
        EthyleneGlycolFahrenheit -> zalveza(unit, "egF") { n, t, _ -> fahrenheit(`MethodsWrapper$RefractiveIndex$EthyleneGlycol$FreezingPoint`.degreesC(n, t)) }
        PropyleneGlycolCelsius -> zalveza(unit, "pgC") { n, t, _ -> `MethodsWrapper$RefractiveIndex$PropyleneGlycol$FreezingPoint`.degreesC(n, t) }
        PropyleneGlycolFahrenheit -> zalveza(unit, "pgF") { n, t, _ -> fahrenheit(`MethodsWrapper$RefractiveIndex$PropyleneGlycol$FreezingPoint`.degreesC(n, t)) }
        // The refractometer units of the legacy list, by their index there.
        in LEGACY_REFRACTIVE_UNITS -> LegacyRefractiveUnit(LEGACY_REFRACTIVE_UNITS.indexOf(unit))
        else -> null
    }

    /**
     * Gives the temperature-compensated specific gravity, using the settings' alphaCoefficient
     * when present and DEFAULT_ALPHA otherwise. For example, SG2020 with no alpha calls
     * sgTempCompensated(density, temperature, 20.0, 20.0, 0.000275).
     */
    private fun sg(density: Double, temperature: Double, reference: Double, water: Double, p: ConversionParameters) =
        `MethodsWrapper$Density$SpecificGravity`.sgTempCompensated(density, temperature, reference, water, p.alphaCoefficient ?: DEFAULT_ALPHA)

    private fun fahrenheit(celsius: Double) = `MethodsWrapper$Helpers$Generic$Temperature`.celsiusToFahrenheit(celsius)

    /**
     * Wraps a density-only formula in an anonymous DensityMethod and stores the legacy name as its
     * legacyDensityUnit.
     */
    private fun density(unit: ReadingsUnit, legacy: String, f: Formula): RawValueConverter = object : DensityMethod() {
        override val unit = unit
        override val legacyDensityUnit = legacy
        override fun convertDensityValue(value: Double, temperature: Double, parameters: ConversionParameters) = f(value, temperature, parameters)
    }

    /**
     * Does the same for refractometer-only units; the formula receives the raw refractive index as
     * its first argument.
     */
    private fun zalveza(unit: ReadingsUnit, legacy: String, f: Formula): RawValueConverter = object : ZalvezaMethod() {
        override val unit = unit
        override val legacyRefractiveIndexUnit = legacy
        override fun convertFromRawRefractiveIndex(value: Double, temperature: Double, parameters: ConversionParameters) = f(value, temperature, parameters)
    }

    /** A gravity unit whose refractometer readings are wort (and, with an original gravity, alcohol) corrected. */
    private fun wort(unit: ReadingsUnit, legacy: String, f: Formula): RawValueConverter = object : CorrectedMeasurementMethod(WORT_UNIT) {
        override val unit = unit
        override val legacyDensityUnit = legacy
        // The refractometer variant's legacy name is the density name plus "ByND", so "sg" becomes
        // "sgByND".
        override val legacyRefractiveIndexUnit = legacy + "ByND"
        override fun convertDensityValue(value: Double, temperature: Double, parameters: ConversionParameters) = f(value, temperature, parameters)
        override fun convertAlcoholValue(value: Double, temperature: Double, parameters: ConversionParameters) = Double.NaN
    }

    /** A must-weight unit read from a density, or straight from the refractive index. */
    private fun wine(unit: ReadingsUnit, legacy: String, byDensity: Formula, byRefractiveIndex: Formula): RawValueConverter =
        object : CorrectedMeasurementMethod(1) {
            override val unit = unit
            override val legacyDensityUnit = legacy
            override val legacyRefractiveIndexUnit = legacy + "ByND"
            override fun convertDensityValue(value: Double, temperature: Double, parameters: ConversionParameters) = byDensity(value, temperature, parameters)
            override fun convertAlcoholValue(value: Double, temperature: Double, parameters: ConversionParameters) = byRefractiveIndex(value, temperature, parameters)
        }

    private const val WORT_UNIT = CorrectedMeasurementMethod.WORT_UNIT

    /** The units LegacyRefractiveUnit converts, in the order of its variant index. */
    private val LEGACY_REFRACTIVE_UNITS = listOf(
        CalciumChlorideByWeight,
        CuttingOil,
        EthyleneGlycolByVolume,
        EthyleneGlycolByWeight,
        FructoseByWeight,
        GlucoseByWeight,
        HoneyMoisture,
        InvertSugar,
        PracticalSalinityUnits,
        PropyleneGlycolByWeight,
        PropyleneGlycolByVolume,
        SalinityPartsPerThousand,
        SodiumChlorideByWeight,
        SodiumChlorideGramsPerLiter,
        TotalDissolvedSolids,
        TotalDissolvedSolidsCustom,
        UrineSG2020Cat,
        UrineSG2020Dog,
        UrineSg2020Human,
        UrineSg2020LargeMammal,
        CornSyrupAC28DE,
        CornSyrupAC42DE,
        CornSyrupAC55DE,
        CornSyrupDC32DE,
        CornSyrupDC63DE,
        CornSyrupDC70DE,
        CornSyrupDC95DE,
        HFCS42,
        HFCS55,
        HFCS90,
    )
}
