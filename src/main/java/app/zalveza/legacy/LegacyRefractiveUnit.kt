/*
 * Maps an integer variant index to one of thirty refractive-index readings, giving for that index
 * its reading unit, its legacy unit key, the raw refractive-index range it accepts and the library
 * call that turns a raw index and temperature into the reading. Each of the five members is a
 * separate `when` on the same index, so the lists must stay aligned when an entry is added or
 * moved. For example, index 8 means PracticalSalinityUnits, "salinityPsu", a range of 1.333 to
 * 1.3422, and Salinity.pSU.
 */
package app.zalveza.legacy

import app.measurement.methods.ZalvezaMethod
import com.jalrezo.library.methods.`MethodsWrapper$RefractiveIndex$Brix` as Brix
import com.jalrezo.library.methods.*
import com.jalrezo.library.methods.`MethodsWrapper$RefractiveIndex$Salinity` as Salinity
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters

/**
 * The variant index is fixed at construction. The four properties are initialized vals rather than
 * getters, so each table is evaluated once when the object is built.
 */
class LegacyRefractiveUnit(
    private val variantIndex: Int
) : ZalvezaMethod() {

    /**
     * An index outside 0 to 29 gets the same unit as index 0.
     */
    override val unit: ReadingsUnit = when (variantIndex) {
        0 -> ReadingsUnit.CalciumChlorideByWeight
        1 -> ReadingsUnit.CuttingOil
        2 -> ReadingsUnit.EthyleneGlycolByVolume
        3 -> ReadingsUnit.EthyleneGlycolByWeight
        4 -> ReadingsUnit.FructoseByWeight
        5 -> ReadingsUnit.GlucoseByWeight
        6 -> ReadingsUnit.HoneyMoisture
        7 -> ReadingsUnit.InvertSugar
        8 -> ReadingsUnit.PracticalSalinityUnits
        9 -> ReadingsUnit.PropyleneGlycolByWeight
        10 -> ReadingsUnit.PropyleneGlycolByVolume
        11 -> ReadingsUnit.SalinityPartsPerThousand
        12 -> ReadingsUnit.SodiumChlorideByWeight
        13 -> ReadingsUnit.SodiumChlorideGramsPerLiter
        14 -> ReadingsUnit.TotalDissolvedSolids
        15 -> ReadingsUnit.TotalDissolvedSolidsCustom
        16 -> ReadingsUnit.UrineSG2020Cat
        17 -> ReadingsUnit.UrineSG2020Dog
        18 -> ReadingsUnit.UrineSg2020Human
        19 -> ReadingsUnit.UrineSg2020LargeMammal
        20 -> ReadingsUnit.CornSyrupAC28DE
        21 -> ReadingsUnit.CornSyrupAC42DE
        22 -> ReadingsUnit.CornSyrupAC55DE
        23 -> ReadingsUnit.CornSyrupDC32DE
        24 -> ReadingsUnit.CornSyrupDC63DE
        25 -> ReadingsUnit.CornSyrupDC70DE
        26 -> ReadingsUnit.CornSyrupDC95DE
        27 -> ReadingsUnit.HFCS42
        28 -> ReadingsUnit.HFCS55
        29 -> ReadingsUnit.HFCS90
        else -> ReadingsUnit.CalciumChlorideByWeight
    }

    /**
     * Keys follow the same index order as the unit table, so 27 gives HFCS42 and
     * "highFructoseCornSyrup42". Out-of-range indices again fall back to the index 0 key.
     */
    override val legacyRefractiveIndexUnit: String = when (variantIndex) {
        0 -> "calciumChloridePercentageWw"
        1 -> "cuttingOil"
        2 -> "concentrationEthyleneGlycol"
        3 -> "weightEthyleneGlycol"
        4 -> "fructoseConcentration"
        5 -> "glucoseConcentration"
        6 -> "honeyMoisture"
        7 -> "invertSugarConcentration"
        8 -> "salinityPsu"
        9 -> "weightPropyleneGlycol"
        10 -> "concentrationPropyleneGlycol"
        11 -> "salinityPpt"
        12 -> "sodiumChloridePercentageWw"
        13 -> "sodiumChlorideGramsPerLiter"
        14 -> "tds"
        15 -> "tdsCustom"
        16 -> "catUrineSG2020"
        17 -> "dogUrineSG2020"
        18 -> "humanUrineSG2020"
        19 -> "largeMammalUrineSG2020"
        20 -> "cornSyrupAC28"
        21 -> "cornSyrupAC42"
        22 -> "cornSyrupAC55"
        23 -> "cornSyrupDC32"
        24 -> "cornSyrupDC63"
        25 -> "cornSyrupDC70"
        26 -> "cornSyrupDC95"
        27 -> "highFructoseCornSyrup42"
        28 -> "highFructoseCornSyrup55"
        29 -> "highFructoseCornSyrup90"
        else -> "calciumChloridePercentageWw"
    }

    /**
     * Indices that share a lower bound are grouped in one branch. For example, all corn syrup and
     * HFCS variants (20 to 29) start at 1.32725. Indices 8 and 14 also use 1.333 but sit in their
     * own branches. Honey moisture (6) has the highest lower bound, at 1.4717.
     */
    override val rawRefractiveIndexValueMin: Double = when (variantIndex) {
        0, 12, 13 -> 1.33094
        1, 11, 15 -> 1.333
        2, 3 -> 1.3229
        20, 21, 22, 23, 24, 25, 26, 27, 28, 29 -> 1.32725
        4, 5, 7 -> 1.3203
        6 -> 1.4717
        8 -> 1.333
        9, 10 -> 1.3251
        14 -> 1.333
        16 -> 1.33021
        17 -> 1.33061
        18 -> 1.33046
        19 -> 1.33051
        else -> 1.33094
    }

    /**
     * The upper bounds are grouped differently from the lower bounds. For example, 12 and 13 share
     * 1.38192 but 0 does not, even though all three share a lower bound of 1.33094. This means a
     * variant's range can be read only from both tables together; honey (6) spans 1.4717 to
     * 1.5067.
     */
    override val rawRefractiveIndexValueMax: Double = when (variantIndex) {
        0 -> 1.44211
        1 -> 1.504
        2, 3 -> 1.43434
        4 -> 1.5017
        5 -> 1.5007
        6 -> 1.5067
        7 -> 1.5015
        8 -> 1.3422
        9, 10 -> 1.43749
        11 -> 1.36044
        12, 13 -> 1.38192
        14, 15 -> 1.37786
        16 -> 1.38602
        17 -> 1.36325
        18 -> 1.34947
        19 -> 1.36328
        20 -> 1.47238
        21 -> 1.50788
        22 -> 1.50526
        23 -> 1.51040
        24 -> 1.50338
        25 -> 1.50196
        26 -> 1.47177
        27 -> 1.49632
        28 -> 1.49624
        29 -> 1.49603
        else -> 1.44211
    }

    /**
     * Every branch passes the raw index and the temperature straight to a library function. Only
     * indices 1 and 15 read params, through customFactor.
     */
    override fun convertFromRawRefractiveIndex(
        rawRefractiveIndex: Double,
        temperature: Double,
        params: ConversionParameters,
    ): Double = when (variantIndex) {
        0 -> `MethodsWrapper$RefractiveIndex$CalciumChloride$Concentration`.percentageWW(rawRefractiveIndex, temperature)
        // When customFactor is null the factor defaults to 1.0, so cutting oil with no factor uses
        // the plain Brix-factor result.
        1 -> Brix.brixFactor(rawRefractiveIndex, temperature, params.customFactor ?: 1.0)
        2 -> `MethodsWrapper$RefractiveIndex$EthyleneGlycol$Concentration`.percentageVV(rawRefractiveIndex, temperature)
        3 -> `MethodsWrapper$RefractiveIndex$EthyleneGlycol$Concentration`.percentageWW(rawRefractiveIndex, temperature)
        4 -> `MethodsWrapper$RefractiveIndex$Fructose$Concentration`.degreesBrix(rawRefractiveIndex, temperature)
        5 -> `MethodsWrapper$RefractiveIndex$Glucose$Concentration`.degreesBrix(rawRefractiveIndex, temperature)
        6 -> `MethodsWrapper$RefractiveIndex$WaterContentInHoney$Moisture`.percentage(rawRefractiveIndex, temperature)
        7 -> `MethodsWrapper$RefractiveIndex$Invertsugar$Concentration`.degreesBrix(rawRefractiveIndex, temperature)
        // Indices 8 and 11 both use the Salinity alias. They differ only in the function called,
        // pSU here and pPT for 11.
        8 -> Salinity.pSU(rawRefractiveIndex, temperature)
        9 -> `MethodsWrapper$RefractiveIndex$PropyleneGlycol$Concentration`.percentageWW(rawRefractiveIndex, temperature)
        10 -> `MethodsWrapper$RefractiveIndex$PropyleneGlycol$Concentration`.percentageVV(rawRefractiveIndex, temperature)
        11 -> Salinity.pPT(rawRefractiveIndex, temperature)
        12 -> `MethodsWrapper$RefractiveIndex$SodiumChloride$Concentration`.percentageWW(rawRefractiveIndex, temperature)
        13 -> `MethodsWrapper$RefractiveIndex$SodiumChloride$Concentration`.gL(rawRefractiveIndex, temperature)
        // Index 14 uses a fixed TDS polynomial, whereas index 15 below derives TDS from the Brix
        // factor instead.
        14 -> `MethodsWrapper$RefractiveIndex$Coffee$Tds`.polynomPercentageWW(rawRefractiveIndex, temperature)
        // This is the same call as index 1, but with a default factor of 0.85 when customFactor is
        // null. A supplied factor replaces the default in both branches alike.
        15 -> Brix.brixFactor(rawRefractiveIndex, temperature, params.customFactor ?: 0.85)
        16 -> `MethodsWrapper$RefractiveIndex$CatUrine$Sg2020`.usgCat(rawRefractiveIndex, temperature)
        17 -> `MethodsWrapper$RefractiveIndex$DogUrine$Sg2020`.usgDog(rawRefractiveIndex, temperature)
        18 -> `MethodsWrapper$RefractiveIndex$HumanUrine$Sg2020`.usgHuman(rawRefractiveIndex, temperature)
        19 -> `MethodsWrapper$RefractiveIndex$LargeMammalUrine$Sg2020`.usgLm(rawRefractiveIndex, temperature)
        // Indices 20 to 28 and the else branch all call the CornSyrup concentration functions, one
        // per syrup grade. Index 29 reaches the HFCS 90 function through else.
        20 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.ac28DePercentageWW(rawRefractiveIndex, temperature)
        21 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.ac42DePercentageWW(rawRefractiveIndex, temperature)
        22 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.ac55DePercentageWW(rawRefractiveIndex, temperature)
        23 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.dc32DePercentageWW(rawRefractiveIndex, temperature)
        24 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.dc63DePercentageWW(rawRefractiveIndex, temperature)
        25 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.dc70DePercentageWW(rawRefractiveIndex, temperature)
        26 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.dc95DePercentageWW(rawRefractiveIndex, temperature)
        27 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hfcs42FructosePercentageWW(rawRefractiveIndex, temperature)
        28 -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hfcs55FructosePercentageWW(rawRefractiveIndex, temperature)
        else -> `MethodsWrapper$RefractiveIndex$CornSyrup$Concentration`.hfcs90FructosePercentageWW(rawRefractiveIndex, temperature)
    }
}
