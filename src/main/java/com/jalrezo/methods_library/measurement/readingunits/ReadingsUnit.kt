/*
 * Describes each reading unit the measurement code can work with: which app flavours offer it,
 * whether it is premium or has its temperature prefilled, its resolution, the readings and
 * temperatures it accepts, and its optional custom parameter. The flag properties end in else ->
 * false, so a new constant is silently left out of every flavour. resolution and getValidRange
 * have no else branch, so they refuse to compile until a new constant is placed in them.
 * getValidRange and temperatureRange take a MethodLibType and change some ranges only for zalveza.
 * Every range comes from RangeFactory.of(min, max), with min below max in each branch.
 */
package com.jalrezo.methods_library.measurement.readingunits

import ranges.ValidRange
import androidx.annotation.Keep
import rangeutil.RangeFactory
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour
import methodlib.MethodLibType

@Keep
enum class ReadingsUnit {
    Density,
    RefractiveIndex,
    RefractiveIndexAt20C,
    Brix,
    Plato,
    SG1515,
    SG2020,
    SG2004,
    Babo,
    Baume,
    KlosterneuburgerMostWaage,
    NihonshuDo,
    OechsleGer,
    OechsleCh,
    SugarConcentration,
    PotentialAlcoholBrix,
    PotentialAlcoholOechsle,
    AlcoholByVolumeAt15C,
    AlcoholByVolumeAt20C,
    AlcoholByVolume,
    AlcoholByWeight,
    AlcoholProofUS,
    AlcoholProofUK,
    SalinitySG2020,
    PracticalSalinityUnits,
    SalinityPartsPerThousand,
    TotalDissolvedSolids,
    TotalDissolvedSolidsCustom,
    UrineSG2020Cat,
    UrineSG2020Dog,
    UrineSg2020LargeMammal,
    UrineSg2020Human,
    CalciumChlorideByWeight,
    CornSyrupAC28DE,
    CornSyrupAC42DE,
    CornSyrupAC55DE,
    CornSyrupDC32DE,
    CornSyrupDC63DE,
    CornSyrupDC70DE,
    CornSyrupDC95DE,
    CuttingOil,
    EthyleneGlycolByWeight,
    EthyleneGlycolByVolume,
    EthyleneGlycolCelsius,
    EthyleneGlycolFahrenheit,
    FructoseByWeight,
    GlucoseByWeight,
    HFCS42,
    HFCS55,
    HFCS90,
    HMCS42,
    HMCS50,
    HoneyMoisture,
    InvertSugar,
    PropyleneGlycolByWeight,
    PropyleneGlycolByVolume,
    PropyleneGlycolCelsius,
    PropyleneGlycolFahrenheit,
    SodiumChlorideByWeight,
    SodiumChlorideGramsPerLiter;

    /**
     * Only PotentialAlcoholBrix, TotalDissolvedSolidsCustom and CuttingOil get a key, and every
     * other unit returns an empty string.
     */
    val customParameterPreferenceKey: String
        get() = when (this) {
            PotentialAlcoholBrix -> "potentialAlcoholBrixParameter"
            TotalDissolvedSolidsCustom -> "tdsCustomParameter"
            CuttingOil -> "cuttingOilCustomParameter"
            else -> ""
        }

    /**
     * CuttingOil has a preference key above but no entry here, so it gets the same 1.0f as every
     * unit without a key.
     */
    val customParameterDefaultValue: Float
        get() = when (this) {
            PotentialAlcoholBrix -> 0.56f
            TotalDissolvedSolidsCustom -> 0.85f
            else -> 1.0f
        }

    /**
     * The flavour flags overlap. Density and RefractiveIndex are true in all seven flavour
     * properties, and Brix in all of them except isReefMeister. This list is the only one that
     * holds Babo, Baume, KlosterneuburgerMostWaage, NihonshuDo, both Oechsle units and
     * SugarConcentration.
     */
    val isWineMeisterUnit: Boolean
        get() = when (this) {
            PotentialAlcoholBrix,
            SG1515,
            Brix,
            Density,
            RefractiveIndex,
            SG2020,
            SG2004,
            Babo,
            Baume,
            KlosterneuburgerMostWaage,
            NihonshuDo,
            OechsleGer,
            OechsleCh,
            SugarConcentration,
            PotentialAlcoholOechsle,
                -> true
            else -> false
        }

    /**
     * Plato appears in no other flavour list, and apart from Plato this list holds nothing that
     * isWineMeisterUnit lacks.
     */
    val isBrewMeisterUnit: Boolean
        get() = when (this) {
            Plato,
            SG1515,
            Brix,
            Density,
            RefractiveIndex,
            SG2020,
            SG2004,
                -> true
            else -> false
        }

    /**
     * RefractiveIndexAt20C and UrineSg2020Human are true only here. The other urine units belong
     * to isPetCareMeister instead.
     */
    val isLabMeister: Boolean
        get() =
            when (this) {
                CornSyrupAC28DE,
                CornSyrupAC42DE,
                CornSyrupAC55DE,
                CornSyrupDC32DE,
                CornSyrupDC63DE,
                CornSyrupDC70DE,
                CornSyrupDC95DE,
                FructoseByWeight,
                GlucoseByWeight,
                HFCS42,
                HFCS55,
                HFCS90,
                HMCS42,
                HMCS50,
                InvertSugar,
                Brix,
                Density,
                RefractiveIndex,
                RefractiveIndexAt20C,
                UrineSg2020Human,
                CalciumChlorideByWeight,
                CuttingOil,
                EthyleneGlycolByWeight,
                EthyleneGlycolByVolume,
                EthyleneGlycolCelsius,
                EthyleneGlycolFahrenheit,
                HoneyMoisture,
                PropyleneGlycolByWeight,
                PropyleneGlycolByVolume,
                PropyleneGlycolCelsius,
                PropyleneGlycolFahrenheit,
                SodiumChlorideByWeight,
                SodiumChlorideGramsPerLiter,
                    -> true
                else ->
                    false
            }

    /**
     * TotalDissolvedSolids and TotalDissolvedSolidsCustom are in no flavour list except this one.
     */
    val isCoffeeMeister: Boolean
        get() =
            when (this) {
                Brix,
                Density,
                RefractiveIndex,
                TotalDissolvedSolids,
                TotalDissolvedSolidsCustom,
                    -> true
                else -> false
            }

    /**
     * UrineSg2020Human is left out and is listed under isLabMeister.
     */
    val isPetCareMeister: Boolean
        get() =
            when (this) {
                Brix,
                Density,
                RefractiveIndex,
                UrineSG2020Cat,
                UrineSG2020Dog,
                UrineSg2020LargeMammal,
                    -> true
                else -> false
            }

    /**
     * Holds every alcohol-by-volume, alcohol-by-weight and proof unit, and none of them appears in
     * another flavour list.
     */
    val isProofMeister: Boolean
        get() =
            when (this) {
                Brix,
                AlcoholByVolume,
                Density,
                RefractiveIndex,
                AlcoholByVolumeAt15C,
                AlcoholByVolumeAt20C,
                AlcoholByWeight,
                AlcoholProofUS,
                AlcoholProofUK,
                    -> true
                else -> false
            }

    /**
     * Brix is absent here, although it is in every other flavour list.
     */
    val isReefMeister: Boolean
        get() =
            when (this) {
                Density,
                RefractiveIndex,
                SalinitySG2020,
                PracticalSalinityUnits,
                SalinityPartsPerThousand,
                    -> true
                else -> false
            }

    /**
     * True for the fifteen syrup and sugar units, which are all isLabMeister units, and for
     * PotentialAlcoholBrix, which is a wine unit. Premium status therefore does not follow a
     * single flavour.
     */
    val isPremium: Boolean
        get() = when (this) {
            CornSyrupAC28DE,
            CornSyrupAC42DE,
            CornSyrupAC55DE,
            CornSyrupDC32DE,
            CornSyrupDC63DE,
            CornSyrupDC70DE,
            CornSyrupDC95DE,
            FructoseByWeight,
            GlucoseByWeight,
            HFCS42,
            HFCS55,
            HFCS90,
            HMCS42,
            HMCS50,
            InvertSugar,
            PotentialAlcoholBrix,
            -> true
            else -> false
        }

    /**
     * Only these four units are flagged, and every other unit returns false.
     */
    val isPrefillTemperature: Boolean
        get() = when (this) {
            Plato,
            SG1515,
            Brix,
            AlcoholByVolume,
            -> true
            else -> false
        }

    /**
     * Returns false for any flavour other than labMeister. It names exactly TotalDissolvedSolids,
     * TotalDissolvedSolidsCustom and the three non-human urine units, and isLabMeister lists none
     * of these five.
     */
    fun isLabMeisterSunsetUnit(flavour: AppFlavour): Boolean =
        flavour == AppFlavour.labMeister && (
            this == TotalDissolvedSolids ||
                this == TotalDissolvedSolidsCustom ||
                this == UrineSG2020Cat ||
                this == UrineSG2020Dog ||
                this == UrineSg2020LargeMammal
            )

    /**
     * Values run from 0 to 4 by group. The corn syrups split by prefix: the AC syrups get 1 and
     * the DC syrups get 0.
     */
    val resolution: Int
        get() = when (this) {
            CornSyrupAC28DE,
            CornSyrupAC42DE,
            CornSyrupAC55DE,
            PotentialAlcoholBrix,
            Plato,
            Brix,
            AlcoholByVolume,
            Babo,
            Baume,
            KlosterneuburgerMostWaage,
            PotentialAlcoholOechsle,
            AlcoholByVolumeAt15C,
            AlcoholByVolumeAt20C,
            AlcoholByWeight,
            SalinityPartsPerThousand,
            CalciumChlorideByWeight,
            CuttingOil,
            EthyleneGlycolByWeight,
            EthyleneGlycolByVolume,
            EthyleneGlycolCelsius,
            EthyleneGlycolFahrenheit,
            HoneyMoisture,
            PropyleneGlycolByWeight,
            PropyleneGlycolByVolume,
            PropyleneGlycolCelsius,
            PropyleneGlycolFahrenheit,
            SodiumChlorideByWeight,
            SodiumChlorideGramsPerLiter,

            -> 1

            CornSyrupDC32DE,
            CornSyrupDC63DE,
            CornSyrupDC70DE,
            CornSyrupDC95DE,
            FructoseByWeight,
            GlucoseByWeight,
            HFCS42,
            HFCS55,
            HFCS90,
            HMCS42,
            HMCS50,
            InvertSugar,
            NihonshuDo,
            OechsleGer,
            OechsleCh,
            SugarConcentration,
            AlcoholProofUS,
            AlcoholProofUK,
            PracticalSalinityUnits,
            -> 0

            // The specific-gravity units share 3, including all four urine units and
            // SalinitySG2020.
            SG1515,
            Density,
            SG2020,
            SG2004,
            SalinitySG2020,
            UrineSG2020Cat,
            UrineSG2020Dog,
            UrineSg2020LargeMammal,
            UrineSg2020Human,

            -> 3

            // The two refractive index units are the only ones with 4, and the two TDS units below
            // are the only ones with 2.
            RefractiveIndex,
            RefractiveIndexAt20C,
            -> 4

            TotalDissolvedSolids,
            TotalDissolvedSolidsCustom,
            -> 2
        }

    /**
     * Only Plato, Brix, Babo and OechsleGer read measureType, so every other unit returns the same
     * range for any type. For example, CornSyrupAC42DE with any measureType calls
     * Brix.getValidRange(zalveza), which returns -0.5..85.5 without recursing further.
     */
    fun getValidRange(measureType: MethodLibType): ValidRange = when (this) {
        // these share the Brix range as read on a zalveza
        CornSyrupAC28DE, CornSyrupAC42DE, CornSyrupAC55DE -> Brix.getValidRange(
            MethodLibType.zalveza
        )

        // DC32DE and DC63DE stop at 70.6. That is below the 84.6 shared by DC70DE, DC95DE,
        // fructose and glucose.
        CornSyrupDC32DE,
        CornSyrupDC63DE,
            -> RangeFactory.of(0.0, 70.6)

        CornSyrupDC70DE,
        CornSyrupDC95DE,
        FructoseByWeight,
        GlucoseByWeight,
            -> RangeFactory.of(0.0, 84.6)

        // HFCS42 and HFCS55 have their own maximums, 74.6 and 85.0, while HFCS90 joins the 84.6
        // group below.
        HFCS42 -> RangeFactory.of(0.0, 74.6)
        HFCS55 -> RangeFactory.of(0.0, 85.0)

        HFCS90,
        HMCS42,
        HMCS50,
        InvertSugar,
            -> RangeFactory.of(0.0, 84.6)

        // Uses the same 0..25.5 range as PotentialAlcoholOechsle.
        PotentialAlcoholBrix -> RangeFactory.of(0.0, 25.5)

        // The zalveza allows slightly negative readings around zero, down to -0.5. The other
        // branch allows -10..40.
        Plato -> if (measureType == MethodLibType.zalveza)
            RangeFactory.of(-0.5, 40.5)
        else RangeFactory.of(-10.0, 40.0)

        SG1515 -> RangeFactory.of(0.7, 1.2)

        // For example, a Brix reading of 82 lies inside the zalveza range -0.5..85.5 but above the
        // other branch's maximum of 80. A reading of -5 is the reverse case.
        Brix -> if (measureType == MethodLibType.zalveza)
            RangeFactory.of(-0.5, 85.5)
        else RangeFactory.of(-10.0, 80.0)

        AlcoholByVolume -> RangeFactory.of(0.0, 100.0)
        Density -> RangeFactory.of(0.0, 3.0)
        RefractiveIndex -> RangeFactory.of(0.0, 2.0)
        // Narrower than RefractiveIndex, whose range is 0..2.
        RefractiveIndexAt20C -> RangeFactory.of(1.3324, 1.5046)

        SG2020,
        SG2004,
            -> RangeFactory.of(0.7, 1.2)

        // The zalveza range extends half a unit past each end of the other branch's 0..30.
        Babo -> if (measureType == MethodLibType.zalveza)
            RangeFactory.of(-0.5, 30.5)
        else RangeFactory.of(0.0, 30.0)

        Baume ->
            RangeFactory.of(0.0, 45.0)

        KlosterneuburgerMostWaage ->
            RangeFactory.of(0.0, 30.0)

        NihonshuDo ->
            RangeFactory.of(-10.0, 15.0)

        // Both bounds switch together: zalveza 18..207, otherwise -50..400.
        OechsleGer ->
            RangeFactory.of(if (measureType == MethodLibType.zalveza) 18.0 else -50.0, if (measureType == MethodLibType.zalveza) 207.0 else 400.0)

        // Unlike OechsleGer, this unit ignores measureType. Its upper bound matches OechsleGer's
        // zalveza maximum of 207.
        OechsleCh ->
            RangeFactory.of(-2.0, 207.0)

        SugarConcentration ->
            RangeFactory.of(0.0, 500.0)

        PotentialAlcoholOechsle -> RangeFactory.of(0.0, 25.5)
        AlcoholByVolumeAt15C -> RangeFactory.of(0.0, 100.0)
        AlcoholByVolumeAt20C -> RangeFactory.of(0.0, 100.0)
        AlcoholByWeight -> RangeFactory.of(0.0, 100.0)
        AlcoholProofUS -> RangeFactory.of(0.0, 200.0)
        AlcoholProofUK -> RangeFactory.of(0.0, 175.0)
        // Uses the same 0.7..1.2 bounds as SG1515, SG2020 and SG2004.
        SalinitySG2020 -> RangeFactory.of(0.7, 1.2)
        PracticalSalinityUnits -> RangeFactory.of(-5.0, 155.0)
        SalinityPartsPerThousand -> RangeFactory.of(-5.0, 55.0)
        // Both TDS units accept the same -0.5..25.5 range, so the custom parameter does not change
        // the range here.
        TotalDissolvedSolids -> RangeFactory.of(-0.5, 25.5)
        TotalDissolvedSolidsCustom -> RangeFactory.of(-0.5, 25.5)
        // All urine units share the 0.998 minimum. Cat goes up to 1.122, Dog and LargeMammal to
        // 1.072, and Human to 1.041.
        UrineSG2020Cat -> RangeFactory.of(0.998, 1.122)
        UrineSG2020Dog -> RangeFactory.of(0.998, 1.072)
        UrineSg2020LargeMammal -> RangeFactory.of(0.998, 1.072)
        UrineSg2020Human -> RangeFactory.of(0.998, 1.041)
        CalciumChlorideByWeight -> RangeFactory.of(-0.5, 40.0)
        CuttingOil -> RangeFactory.of(-0.5, 100.0)
        EthyleneGlycolByWeight -> RangeFactory.of(-1.0, 61.0)
        EthyleneGlycolByVolume -> RangeFactory.of(-1.0, 61.0)
        // Ethylene and propylene glycol share their temperature bounds on each scale: -51..1 in
        // Celsius and -60..34 in Fahrenheit.
        EthyleneGlycolCelsius -> RangeFactory.of(-51.0, 1.0)
        EthyleneGlycolFahrenheit -> RangeFactory.of(-60.0, 34.0)
        HoneyMoisture -> RangeFactory.of(12.5, 25.5)
        PropyleneGlycolByWeight -> RangeFactory.of(-1.0, 61.0)
        // PropyleneGlycolByVolume stops at 51. That is ten below the 61 of the by-weight unit and
        // of both ethylene glycol concentration units.
        PropyleneGlycolByVolume -> RangeFactory.of(-1.0, 51.0)
        PropyleneGlycolCelsius -> RangeFactory.of(-51.0, 1.0)
        PropyleneGlycolFahrenheit -> RangeFactory.of(-60.0, 34.0)
        SodiumChlorideByWeight -> RangeFactory.of(-0.5, 27.0)
        SodiumChlorideGramsPerLiter -> RangeFactory.of(-5.0, 321.0)
    }

    /**
     * measureType may be null; null then takes the non-zalveza branch for SalinitySG2020.
     */
    fun temperatureRange(measureType: MethodLibType?): ValidRange {
        // SalinitySG2020 is the only unit whose temperature range depends on measureType. zalveza
        // gives 10..40, the same as the fixed group below, and other types give 5..30. Because of
        // the else branch, a new unit silently gets 10..100.
        return when (this) {
            SalinitySG2020 ->
                if (measureType == MethodLibType.zalveza) {
                    RangeFactory.of(10.0, 40.0)
                } else {
                    RangeFactory.of(5.0, 30.0)
                }

            // These nine units stop at 40 rather than at the default of 100.
            PracticalSalinityUnits,
            SalinityPartsPerThousand,
            UrineSG2020Cat,
            UrineSG2020Dog,
            UrineSg2020LargeMammal,
            UrineSg2020Human,
            CalciumChlorideByWeight,
            SodiumChlorideByWeight,
            SodiumChlorideGramsPerLiter,
                -> RangeFactory.of(10.0, 40.0)

            else -> RangeFactory.of(10.0, 100.0)
        }
    }

    companion object {
        /**
         * Both constants are Strings, so ENERGY_FALLBACK is the text "0" and not a number.
         */
        const val NO_VALID_VALUE_PLACEHOLDER = "—"
        const val ENERGY_FALLBACK = "0"
    }
}
