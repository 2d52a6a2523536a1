/*
 * Maps each RecordingCustomValueDefaultType ordinal to a fixed case number from 1 to 14 in a
 * static array filled once when the class loads, so switch statements can branch on stable numbers
 * rather than raw ordinals.
 */
package app.brewing.project;

import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType;

/** Switch mapping for {@link RecordingCustomValueDefaultType} ordinals. */
public abstract class RecordingValueTypeMapping {
    /**
     * Indexed by ordinal(). An entry of 0 means no case was assigned; listed constants get the
     * number written next to them, for example phValue 3 and tds 11.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length follows values(), so every ordinal fits even when constants are added, and
        // those new ones stay 0.
        int[] is = new int[RecordingCustomValueDefaultType.values().length];
        try {
            // Each assignment has its own try block, so a missing constant raises NoSuchFieldError
            // for that entry only and the remaining mappings are still filled.
            is[RecordingCustomValueDefaultType.totalAcid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.alreNo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.phValue.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.pressureBar.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.brixAcidCorrection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.alcohol.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.brixCorrectedPlato.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.brixCorrectedSG.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.coffeeExtraction.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.cuttingOil.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.tds.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.tdsCustom.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.freezingPointNaClCelsius.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.freezingPointNaClFahrenheit.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
