/*
 * Builds two lookup tables once, when the class is initialised. Each table turns an enum
 * constant's position into a small case number, so a switch elsewhere can branch on a plain int.
 * The first table gives each of sixty ReadingsUnit constants its own number from 1 to 60. The
 * second gives AppVariant positions 0 to 7 the numbers 1 to 8. Any slot that is not set keeps
 * Java's default 0, which matches no case. Both arrays are public and mutable, and a write into
 * either changes the branch that every later lookup takes.
 */
package app.measurement.units;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import variants.AppVariant;

/**
 * Switch case tables for {@link ReadingsUnit} and {@link AppVariant}, indexed by ordinal.
 */
public abstract class DensityUnitSwitchMap {
    /**
     * Indexed by ReadingsUnit.ordinal(). It holds 1 to 60 in the order the units are listed below,
     * or 0 for a constant that is not listed. For example, Plato reads 5 and Babo reads 9 whatever
     * their ordinals are.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by AppVariant position 0 to 7. It holds that position plus one, so position 3 reads
     * 4, and it holds 0 wherever no entry was written.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values().length at initialisation. The table therefore has a slot for every
        // constant the loaded ReadingsUnit has, and a constant with no entry below reads 0 instead
        // of going out of range.
        int[] unitMapping = new int[ReadingsUnit.values().length];
        // Each entry sits in its own try. A constant missing from the ReadingsUnit loaded at run
        // time then raises NoSuchFieldError only for that entry. The error is swallowed, that slot
        // stays 0, and the remaining entries are still filled.
        try {
            unitMapping[ReadingsUnit.Density.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.RefractiveIndex.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.RefractiveIndexAt20C.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.Brix.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.Plato.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SG1515.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SG2020.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SG2004.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.Babo.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.Baume.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.KlosterneuburgerMostWaage.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.NihonshuDo.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.OechsleGer.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.OechsleCh.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers are unique across the table, so no two units share a branch. Numbering
            // follows the order of this list, and no entry depends on what the ordinal values are.
            unitMapping[ReadingsUnit.SugarConcentration.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PotentialAlcoholBrix.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PotentialAlcoholOechsle.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholByVolumeAt15C.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholByVolumeAt20C.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholByVolume.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholByWeight.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholProofUS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.AlcoholProofUK.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SalinitySG2020.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.PracticalSalinityUnits.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.SalinityPartsPerThousand.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.TotalDissolvedSolids.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.TotalDissolvedSolidsCustom.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.UrineSG2020Cat.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.UrineSG2020Dog.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.UrineSg2020LargeMammal.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.UrineSg2020Human.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CalciumChlorideByWeight.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupAC28DE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupAC42DE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupAC55DE.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupDC32DE.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupDC63DE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupDC70DE.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CornSyrupDC95DE.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.CuttingOil.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.EthyleneGlycolByWeight.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.EthyleneGlycolByVolume.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.EthyleneGlycolCelsius.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.EthyleneGlycolFahrenheit.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.FructoseByWeight.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.GlucoseByWeight.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HFCS42.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HFCS55.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HFCS90.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HMCS42.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HMCS50.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.HoneyMoisture.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[ReadingsUnit.InvertSugar.ordinal()] = 54;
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
        // Assigned only after all sixty entries have been attempted, so the final field is
        // complete once class initialisation finishes.
        $EnumSwitchMapping$0 = unitMapping;
        // Sized from AppVariant.values().length. The entries below write to fixed positions 0 to 7
        // rather than to positions taken from ordinal().
        int[] variantMapping = new int[AppVariant.values().length];
        try {
            // Reading AppVariant.masterApp acts as the guard for this write. If that constant is
            // absent, NoSuchFieldError skips the write and position 0 stays 0.
            AppVariant masterApp = AppVariant.masterApp;
            variantMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AppVariant masterApp = AppVariant.masterApp;
            variantMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AppVariant masterApp = AppVariant.masterApp;
            variantMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AppVariant masterApp = AppVariant.masterApp;
            variantMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AppVariant masterApp = AppVariant.masterApp;
            variantMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AppVariant masterApp = AppVariant.masterApp;
            variantMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            AppVariant masterApp = AppVariant.masterApp;
            variantMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            AppVariant masterApp = AppVariant.masterApp;
            // The same guard repeats for every position. When masterApp resolves, all eight
            // positions receive their numbers, and when it does not, every position stays 0.
            variantMapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        // Published last, after all eight guarded writes have been attempted.
        $EnumSwitchMapping$1 = variantMapping;
    }
}
