/*
 * Builds one static table that turns a ReadingsUnit ordinal into a case number from 1 to 60. The
 * numbers follow the order the constants appear here, not their ordinals. Slots for constants that
 * are not listed remain 0, so 0 marks a constant with no case. Each of the sixty stores is wrapped
 * in its own try: a constant named here but absent from the enum at run time throws
 * NoSuchFieldError, which is swallowed, leaving that slot at 0 while later stores still run. The
 * table is assigned to the public field only after every store, during class initialization.
 */
package com.jalrezo.masterapp.extensions;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

public abstract class ReadingsUnitMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per constant, all starting at 0. Ordinals run from 0 to length minus 1, so no
        // store below can go out of range.
        int[] iArr = new int[ReadingsUnit.values().length];
        try {
            // Case numbers ignore ordinals. If TotalDissolvedSolidsCustom had ordinal 16, this
            // would set iArr[16] = 1, while the plain TotalDissolvedSolids below gets its own
            // case, 17.
            iArr[ReadingsUnit.TotalDissolvedSolidsCustom.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ReadingsUnit.CuttingOil.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ReadingsUnit.PotentialAlcoholBrix.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            // Density gets case 4 whatever its position in the enum.
            iArr[ReadingsUnit.Density.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ReadingsUnit.NihonshuDo.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            // The three alcohol-by-volume variants are separate constants with separate cases (6,
            // 7 and 8), so a lookup never merges them.
            iArr[ReadingsUnit.AlcoholByVolumeAt20C.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ReadingsUnit.AlcoholByVolumeAt15C.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[ReadingsUnit.AlcoholByVolume.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[ReadingsUnit.AlcoholByWeight.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[ReadingsUnit.AlcoholProofUS.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[ReadingsUnit.AlcoholProofUK.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            // RefractiveIndex and its 20 C variant likewise take distinct cases, 12 and 13.
            iArr[ReadingsUnit.RefractiveIndex.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr[ReadingsUnit.RefractiveIndexAt20C.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr[ReadingsUnit.SalinitySG2020.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr[ReadingsUnit.PracticalSalinityUnits.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr[ReadingsUnit.SalinityPartsPerThousand.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr[ReadingsUnit.TotalDissolvedSolids.ordinal()] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            // The four urine constants occupy consecutive cases 18 to 21, in the order listed.
            iArr[ReadingsUnit.UrineSG2020Cat.ordinal()] = 18;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            iArr[ReadingsUnit.UrineSG2020Dog.ordinal()] = 19;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            iArr[ReadingsUnit.UrineSg2020LargeMammal.ordinal()] = 20;
        } catch (NoSuchFieldError unused20) {
        }
        try {
            iArr[ReadingsUnit.UrineSg2020Human.ordinal()] = 21;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            iArr[ReadingsUnit.CalciumChlorideByWeight.ordinal()] = 22;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            // The corn syrup constants run consecutively from case 23 to case 29 in listed order.
            iArr[ReadingsUnit.CornSyrupAC28DE.ordinal()] = 23;
        } catch (NoSuchFieldError unused23) {
        }
        try {
            iArr[ReadingsUnit.CornSyrupAC42DE.ordinal()] = 24;
        } catch (NoSuchFieldError unused24) {
        }
        try {
            iArr[ReadingsUnit.CornSyrupAC55DE.ordinal()] = 25;
        } catch (NoSuchFieldError unused25) {
        }
        try {
            iArr[ReadingsUnit.CornSyrupDC32DE.ordinal()] = 26;
        } catch (NoSuchFieldError unused26) {
        }
        try {
            iArr[ReadingsUnit.CornSyrupDC63DE.ordinal()] = 27;
        } catch (NoSuchFieldError unused27) {
        }
        try {
            iArr[ReadingsUnit.CornSyrupDC70DE.ordinal()] = 28;
        } catch (NoSuchFieldError unused28) {
        }
        try {
            iArr[ReadingsUnit.CornSyrupDC95DE.ordinal()] = 29;
        } catch (NoSuchFieldError unused29) {
        }
        try {
            iArr[ReadingsUnit.EthyleneGlycolByWeight.ordinal()] = 30;
        } catch (NoSuchFieldError unused30) {
        }
        try {
            iArr[ReadingsUnit.EthyleneGlycolByVolume.ordinal()] = 31;
        } catch (NoSuchFieldError unused31) {
        }
        try {
            iArr[ReadingsUnit.EthyleneGlycolCelsius.ordinal()] = 32;
        } catch (NoSuchFieldError unused32) {
        }
        try {
            iArr[ReadingsUnit.EthyleneGlycolFahrenheit.ordinal()] = 33;
        } catch (NoSuchFieldError unused33) {
        }
        try {
            iArr[ReadingsUnit.FructoseByWeight.ordinal()] = 34;
        } catch (NoSuchFieldError unused34) {
        }
        try {
            iArr[ReadingsUnit.GlucoseByWeight.ordinal()] = 35;
        } catch (NoSuchFieldError unused35) {
        }
        try {
            iArr[ReadingsUnit.HFCS42.ordinal()] = 36;
        } catch (NoSuchFieldError unused36) {
        }
        try {
            iArr[ReadingsUnit.HFCS55.ordinal()] = 37;
        } catch (NoSuchFieldError unused37) {
        }
        try {
            iArr[ReadingsUnit.HFCS90.ordinal()] = 38;
        } catch (NoSuchFieldError unused38) {
        }
        try {
            iArr[ReadingsUnit.HMCS42.ordinal()] = 39;
        } catch (NoSuchFieldError unused39) {
        }
        try {
            iArr[ReadingsUnit.HMCS50.ordinal()] = 40;
        } catch (NoSuchFieldError unused40) {
        }
        try {
            iArr[ReadingsUnit.HoneyMoisture.ordinal()] = 41;
        } catch (NoSuchFieldError unused41) {
        }
        try {
            iArr[ReadingsUnit.InvertSugar.ordinal()] = 42;
        } catch (NoSuchFieldError unused42) {
        }
        try {
            // OechsleGer, OechsleCh and PotentialAlcoholOechsle are three distinct constants, with
            // cases 43, 60 and 50.
            iArr[ReadingsUnit.OechsleGer.ordinal()] = 43;
        } catch (NoSuchFieldError unused43) {
        }
        try {
            iArr[ReadingsUnit.PropyleneGlycolCelsius.ordinal()] = 44;
        } catch (NoSuchFieldError unused44) {
        }
        try {
            iArr[ReadingsUnit.PropyleneGlycolFahrenheit.ordinal()] = 45;
        } catch (NoSuchFieldError unused45) {
        }
        try {
            iArr[ReadingsUnit.PropyleneGlycolByWeight.ordinal()] = 46;
        } catch (NoSuchFieldError unused46) {
        }
        try {
            iArr[ReadingsUnit.PropyleneGlycolByVolume.ordinal()] = 47;
        } catch (NoSuchFieldError unused47) {
        }
        try {
            iArr[ReadingsUnit.SodiumChlorideByWeight.ordinal()] = 48;
        } catch (NoSuchFieldError unused48) {
        }
        try {
            // The two sodium chloride constants, by weight and in grams per liter, map to 48 and
            // 49.
            iArr[ReadingsUnit.SodiumChlorideGramsPerLiter.ordinal()] = 49;
        } catch (NoSuchFieldError unused49) {
        }
        try {
            iArr[ReadingsUnit.PotentialAlcoholOechsle.ordinal()] = 50;
        } catch (NoSuchFieldError unused50) {
        }
        try {
            // SG2020, SG2004 and SG1515 take 51, 52 and 53. A missing one would leave only its own
            // slot at 0.
            iArr[ReadingsUnit.SG2020.ordinal()] = 51;
        } catch (NoSuchFieldError unused51) {
        }
        try {
            iArr[ReadingsUnit.SG2004.ordinal()] = 52;
        } catch (NoSuchFieldError unused52) {
        }
        try {
            iArr[ReadingsUnit.SG1515.ordinal()] = 53;
        } catch (NoSuchFieldError unused53) {
        }
        try {
            iArr[ReadingsUnit.Brix.ordinal()] = 54;
        } catch (NoSuchFieldError unused54) {
        }
        try {
            iArr[ReadingsUnit.Plato.ordinal()] = 55;
        } catch (NoSuchFieldError unused55) {
        }
        try {
            iArr[ReadingsUnit.Babo.ordinal()] = 56;
        } catch (NoSuchFieldError unused56) {
        }
        try {
            iArr[ReadingsUnit.Baume.ordinal()] = 57;
        } catch (NoSuchFieldError unused57) {
        }
        try {
            iArr[ReadingsUnit.KlosterneuburgerMostWaage.ordinal()] = 58;
        } catch (NoSuchFieldError unused58) {
        }
        try {
            iArr[ReadingsUnit.SugarConcentration.ordinal()] = 59;
        } catch (NoSuchFieldError unused59) {
        }
        try {
            // Last listed constant, case 60. Any constant in the enum that is not listed here
            // keeps 0.
            iArr[ReadingsUnit.OechsleCh.ordinal()] = 60;
        } catch (NoSuchFieldError unused60) {
        }
        // Because the field is set after all stores and class initialization finishes first, code
        // reading it sees the complete table.
        $EnumSwitchMapping$0 = iArr;
    }
}
