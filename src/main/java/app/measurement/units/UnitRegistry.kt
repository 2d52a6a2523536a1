package app.measurement.units

import app.measurement.methods.CorrectedMeasurementMethod
import app.measurement.methods.DensityMethod
import app.measurement.methods.ZalvezaMethod
import com.jalrezo.library.methods.*
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit.*
import conversion.ConversionParameters
import units.PlatoDensityUnit

private typealias Formula = (Double, Double, ConversionParameters) -> Double

/**
 * The converter that turns raw readings into a ReadingsUnit and back, per flavour: gravity units are
 * computed from a density (a refractometer reading is converted, or wort/alcohol corrected, into one
 * first); refractometer-only units from the refractive index. Null: the unit has no formula.
 */
object UnitRegistry {
    /** Thermal expansion coefficient used when the settings hold none. */
    private const val DEFAULT_ALPHA = 0.000275

    fun getUnitForCalculation(unit: ReadingsUnit, appFlavour: JalreZoApp): RawValueConverter? = when (unit) {
        Density -> density(unit, "density") { d, _, _ -> d }
        Plato -> PlatoDensityUnit()
        SG2020 -> wort(unit, "sg") { d, t, p -> sg(d, t, 20.0, 20.0, p) }
        SG1515 -> wort(unit, "sg1515") { d, t, p -> sg(d, t, 15.0, 15.0, p) }
        SG2004 -> wort(unit, "sg2004") { d, t, p -> sg(d, t, 20.0, 4.0, p) }
        // A flavour without a density meter reads Brix on the refractometer only.
        Brix -> if (appFlavour.devicesSupported.none { it == DeviceType.ED1 || it == DeviceType.ED2 || it == DeviceType.EZEASYDENS }) {
            zalveza(unit, "brix") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Brix`.degreesBrix(n, t) }
        } else {
            wine(unit, "brix", { d, t, _ -> `MethodsWrapper$Density$Brix`.degreesBrix(d, t) }) { n, t, _ -> `MethodsWrapper$RefractiveIndex$Brix`.degreesBrix(n, t) }
        }
        Babo -> wine(unit, "babo", { d, t, _ -> `MethodsWrapper$Density$Babo`.degreesBabo(d, t) }) { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Concentration`.degreesKmw(n, t) }
        Baume -> wine(unit, "baume", { d, t, p -> `MethodsWrapper$Density$Baume`.degreesBaume(d, t, p.alphaCoefficient ?: DEFAULT_ALPHA) }) { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Concentration`.degreesBaume(n, t) }
        KlosterneuburgerMostWaage -> wine(unit, "kmw", { d, t, _ -> `MethodsWrapper$Density$Kmw`.degreesKmw(d, t) }) { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Concentration`.degreesKmw(n, t) }
        OechsleGer -> wine(unit, "oechsle", { d, t, _ -> `MethodsWrapper$Density$Oechsle`.degreesOechsle(d, t) }) { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Concentration`.degreesOechsleGer(n, t) }
        OechsleCh -> wine(unit, "oechsleCh", { d, t, _ -> `MethodsWrapper$Density$Oechsle`.degreesOechsle(d, t) }) { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Concentration`.degreesOechsleCh(n, t) }
        NihonshuDo -> density(unit, "smv") { d, t, _ -> `MethodsWrapper$Density$NihonshuDo`.smv(d, t) }
        SugarConcentration -> density(unit, "sugarConcentration") { d, t, _ -> `MethodsWrapper$Density$SugarConcentration`.gpl(d, t) }
        AlcoholByVolume, AlcoholByVolumeAt20C -> density(unit, "abv") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Ethanol`.percentageVv(d, t, 20.0) }
        AlcoholByVolumeAt15C -> density(unit, "abv15") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Ethanol`.percentageVv(d, t, 15.0) }
        AlcoholByWeight -> density(unit, "abw") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Ethanol`.percentageWw(d, t) }
        AlcoholProofUS -> density(unit, "proofUS") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Proof`.us(d, t) }
        AlcoholProofUK -> density(unit, "proofUK") { d, t, _ -> `MethodsWrapper$Density$Alcohol$Proof`.uk(d, t) }
        RefractiveIndex -> zalveza(unit, "refractiveIndex") { n, _, _ -> n }
        RefractiveIndexAt20C -> zalveza(unit, "refractiveIndex20") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Concentration`.ndAt20DegreesC(n, t) }
        PotentialAlcoholOechsle -> zalveza(unit, "potentialAlcohol") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Sucrose$Alcohol`.potentialAlcoholOechsleGer(n, t) }
        TotalDissolvedSolids -> zalveza(unit, "tds") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Coffee$Tds`.polynomPercentageWW(n, t) }
        TotalDissolvedSolidsCustom -> zalveza(unit, "tdsCustom") { n, t, p -> `MethodsWrapper$RefractiveIndex$Brix`.brixFactor(n, t, custom(unit, p)) }
        CuttingOil -> zalveza(unit, "cuttingOil") { n, t, p -> `MethodsWrapper$RefractiveIndex$Brix`.brixFactor(n, t, custom(unit, p)) }
        SalinitySG2020 -> zalveza(unit, "salinitySg") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Salinity`.sG2020(n, t) }
        PracticalSalinityUnits -> zalveza(unit, "psu") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Salinity`.pSU(n, t) }
        SalinityPartsPerThousand -> zalveza(unit, "ppt") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Salinity`.pPT(n, t) }
        UrineSG2020Cat -> zalveza(unit, "usgCat") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CatUrine$Sg2020`.usgCat(n, t) }
        UrineSG2020Dog -> zalveza(unit, "usgDog") { n, t, _ -> `MethodsWrapper$RefractiveIndex$DogUrine$Sg2020`.usgDog(n, t) }
        UrineSg2020LargeMammal -> zalveza(unit, "usgLm") { n, t, _ -> `MethodsWrapper$RefractiveIndex$LargeMammalUrine$Sg2020`.usgLm(n, t) }
        UrineSg2020Human -> zalveza(unit, "usgHuman") { n, t, _ -> `MethodsWrapper$RefractiveIndex$HumanUrine$Sg2020`.usgHuman(n, t) }
        CalciumChlorideByWeight -> zalveza(unit, "cacl2") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CalciumChloride$Concentration`.percentageWW(n, t) }
        CornSyrupAC28DE -> zalveza(unit, "ac28") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.ac28DePercentageWW(n, t) }
        CornSyrupAC42DE -> zalveza(unit, "ac42") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.ac42DePercentageWW(n, t) }
        CornSyrupAC55DE -> zalveza(unit, "ac55") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.ac55DePercentageWW(n, t) }
        CornSyrupDC32DE -> zalveza(unit, "dc32") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.dc32DePercentageWW(n, t) }
        CornSyrupDC63DE -> zalveza(unit, "dc63") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.dc63DePercentageWW(n, t) }
        CornSyrupDC70DE -> zalveza(unit, "dc70") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.dc70DePercentageWW(n, t) }
        CornSyrupDC95DE -> zalveza(unit, "dc95") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.dc95DePercentageWW(n, t) }
        HFCS42 -> zalveza(unit, "hfcs42") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hfcs42FructosePercentageWW(n, t) }
        HFCS55 -> zalveza(unit, "hfcs55") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hfcs55FructosePercentageWW(n, t) }
        HFCS90 -> zalveza(unit, "hfcs90") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hfcs90FructosePercentageWW(n, t) }
        HMCS42 -> zalveza(unit, "hmcs42") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hmcsDc42DePercentageWW(n, t) }
        HMCS50 -> zalveza(unit, "hmcs50") { n, t, _ -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hmcsDc50DePercentageWW(n, t) }
        EthyleneGlycolByWeight -> zalveza(unit, "egWw") { n, t, _ -> `MethodsWrapper$RefractiveIndex$EthyleneGlycol$Concentration`.percentageWW(n, t) }
        EthyleneGlycolByVolume -> zalveza(unit, "egVv") { n, t, _ -> `MethodsWrapper$RefractiveIndex$EthyleneGlycol$Concentration`.percentageVV(n, t) }
        EthyleneGlycolCelsius -> zalveza(unit, "egC") { n, t, _ -> `MethodsWrapper$RefractiveIndex$EthyleneGlycol$FreezingPoint`.degreesC(n, t) }
        EthyleneGlycolFahrenheit -> zalveza(unit, "egF") { n, t, _ -> fahrenheit(`MethodsWrapper$RefractiveIndex$EthyleneGlycol$FreezingPoint`.degreesC(n, t)) }
        PropyleneGlycolByWeight -> zalveza(unit, "pgWw") { n, t, _ -> `MethodsWrapper$RefractiveIndex$PropyleneGlycol$Concentration`.percentageWW(n, t) }
        PropyleneGlycolByVolume -> zalveza(unit, "pgVv") { n, t, _ -> `MethodsWrapper$RefractiveIndex$PropyleneGlycol$Concentration`.percentageVV(n, t) }
        PropyleneGlycolCelsius -> zalveza(unit, "pgC") { n, t, _ -> `MethodsWrapper$RefractiveIndex$PropyleneGlycol$FreezingPoint`.degreesC(n, t) }
        PropyleneGlycolFahrenheit -> zalveza(unit, "pgF") { n, t, _ -> fahrenheit(`MethodsWrapper$RefractiveIndex$PropyleneGlycol$FreezingPoint`.degreesC(n, t)) }
        FructoseByWeight -> zalveza(unit, "fructose") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Fructose$Concentration`.degreesBrix(n, t) }
        GlucoseByWeight -> zalveza(unit, "glucose") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Glucose$Concentration`.degreesBrix(n, t) }
        InvertSugar -> zalveza(unit, "invertSugar") { n, t, _ -> `MethodsWrapper$RefractiveIndex$Invertsugar$Concentration`.degreesBrix(n, t) }
        HoneyMoisture -> zalveza(unit, "honeyMoisture") { n, t, _ -> `MethodsWrapper$RefractiveIndex$WaterContentInHoney$Moisture`.percentage(n, t) }
        SodiumChlorideByWeight -> zalveza(unit, "naclWw") { n, t, _ -> `MethodsWrapper$RefractiveIndex$SodiumChloride$Concentration`.percentageWW(n, t) }
        SodiumChlorideGramsPerLiter -> zalveza(unit, "naclGl") { n, t, _ -> `MethodsWrapper$RefractiveIndex$SodiumChloride$Concentration`.gL(n, t) }
        else -> null
    }

    private fun sg(density: Double, temperature: Double, reference: Double, water: Double, p: ConversionParameters) =
        `MethodsWrapper$Density$SpecificGravity`.sgTempCompensated(density, temperature, reference, water, p.alphaCoefficient ?: DEFAULT_ALPHA)

    private fun custom(unit: ReadingsUnit, p: ConversionParameters) = p.customFactor ?: unit.customParameterDefaultValue.toDouble()

    private fun fahrenheit(celsius: Double) = `MethodsWrapper$Helpers$Generic$Temperature`.celsiusToFahrenheit(celsius)

    private fun density(unit: ReadingsUnit, legacy: String, f: Formula): RawValueConverter = object : DensityMethod() {
        override val unit = unit
        override val legacyDensityUnit = legacy
        override fun convertDensityValue(value: Double, temperature: Double, parameters: ConversionParameters) = f(value, temperature, parameters)
    }

    private fun zalveza(unit: ReadingsUnit, legacy: String, f: Formula): RawValueConverter = object : ZalvezaMethod() {
        override val unit = unit
        override val legacyRefractiveIndexUnit = legacy
        override fun convertFromRawRefractiveIndex(value: Double, temperature: Double, parameters: ConversionParameters) = f(value, temperature, parameters)
    }

    /** A gravity unit whose refractometer readings are wort (and, with an original gravity, alcohol) corrected. */
    private fun wort(unit: ReadingsUnit, legacy: String, f: Formula): RawValueConverter = object : CorrectedMeasurementMethod(WORT_UNIT) {
        override val unit = unit
        override val legacyDensityUnit = legacy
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
}
