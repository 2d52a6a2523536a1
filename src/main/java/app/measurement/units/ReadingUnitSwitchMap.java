/*
 * Builds two position-indexed int tables once, at class initialisation, that map enum constants to
 * case numbers for switch branching. The ReadingsUnit table covers the same sixty units as
 * DensityUnitSwitchMap but in a different order, starting with the sugar and syrup units. A unit's
 * number here therefore differs from its number there: Density reads 21 here but 1 in
 * DensityUnitSwitchMap. The MethodLibType table sets only position 1, to 1. Unset slots stay 0 and
 * match no case.
 */
package app.measurement.units;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import methodlib.MethodLibType;

/**
 * Switch case tables for {@link ReadingsUnit} and {@link MethodLibType}, indexed by ordinal.
 */
public abstract class ReadingUnitSwitchMap {
    /**
     * Indexed by ReadingsUnit.ordinal(). GlucoseByWeight reads 1, Brix reads 19,
     * SodiumChlorideGramsPerLiter reads 60, and any constant not listed reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by MethodLibType position. Only position 1 can hold a case number, so every other
     * position reads 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from the enum loaded at run time. A ReadingsUnit constant with no entry below
        // still has an in-range slot and reads 0 instead of throwing.
        int[] unitMapping = new int[ReadingsUnit.values().length];
        // Each entry is guarded separately. If the constant is missing at run time,
        // NoSuchFieldError leaves only that slot at 0 and initialisation continues with the next
        // entry.
        try {
            unitMapping[ReadingsUnit.GlucoseByWeight.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.FructoseByWeight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.InvertSugar.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupAC28DE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupAC42DE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupAC55DE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupDC32DE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupDC63DE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupDC70DE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupDC95DE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HFCS42.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HFCS55.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HFCS90.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HMCS42.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HMCS50.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PotentialAlcoholBrix.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Numbers follow the order of this list. Reordering entries changes which number each unit
        // gets, so code that branches on these numbers must agree with this list and not with
        // DensityUnitSwitchMap's numbering.
        try {
            unitMapping[ReadingsUnit.Plato.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SG2020.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.Brix.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholByVolumeAt20C.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // Density comes twenty-first here, after the sugar, syrup, potential alcohol, Plato,
            // SG2020, Brix and alcohol-at-20C entries listed above it.
            unitMapping[ReadingsUnit.Density.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.RefractiveIndex.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.RefractiveIndexAt20C.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SG1515.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SG2004.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.Babo.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.Baume.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.KlosterneuburgerMostWaage.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.NihonshuDo.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.OechsleGer.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.OechsleCh.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SugarConcentration.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PotentialAlcoholOechsle.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholByVolumeAt15C.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholByVolume.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholByWeight.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholProofUS.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholProofUK.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SalinitySG2020.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PracticalSalinityUnits.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SalinityPartsPerThousand.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.TotalDissolvedSolids.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.TotalDissolvedSolidsCustom.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.UrineSG2020Cat.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.UrineSG2020Dog.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.UrineSg2020LargeMammal.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.UrineSg2020Human.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CalciumChlorideByWeight.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CuttingOil.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.EthyleneGlycolByWeight.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.EthyleneGlycolByVolume.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.EthyleneGlycolCelsius.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.EthyleneGlycolFahrenheit.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HoneyMoisture.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PropyleneGlycolByWeight.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PropyleneGlycolByVolume.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PropyleneGlycolCelsius.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PropyleneGlycolFahrenheit.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SodiumChlorideByWeight.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SodiumChlorideGramsPerLiter.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        // Assigned after every entry has been attempted, so the published table is complete when
        // class initialisation finishes.
        $EnumSwitchMapping$0 = unitMapping;
        // Sized from MethodLibType.values().length. The single write below uses fixed position 1,
        // not a position looked up by ordinal().
        int[] libTypeMapping = new int[MethodLibType.values().length];
        try {
            // Reading MethodLibType.densitymeter guards the write. If that constant is absent,
            // NoSuchFieldError skips the write, position 1 stays 0, and the whole table stays 0.
            MethodLibType densitymeter = MethodLibType.densitymeter;
            libTypeMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        // Published after the guarded write, so every lookup sees either 1 at position 1 or a
        // table of zeros.
        $EnumSwitchMapping$1 = libTypeMapping;
    }
}
