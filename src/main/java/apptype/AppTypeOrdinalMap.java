/*
 * Fills, once at class initialization, a table that maps JalreZoApp ordinals to the case numbers 1
 * through 8. Each store sits in its own try block, so a constant missing from the enum at run time
 * raises NoSuchFieldError only for that store. The stores for the other constants still happen,
 * and the table is still published.
 */
package apptype;

import com.jalrezo.masterapp.enums.JalreZoApp;

/**
 * Maps each JalreZoApp ordinal to a 1-based case number for switching. Slots that are never
 * assigned stay 0.
 */
public abstract class AppTypeOrdinalMap {
    /**
     * The table is sized from values().length, so every ordinal present at run time is a valid
     * index. For example, if wineMeister had ordinal 2, element 2 would hold 3.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp;

    static {
        int[] ordinals = new int[JalreZoApp.values().length];
        try {
            ordinals[JalreZoApp.masterApp.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JalreZoApp.brewMeister.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JalreZoApp.wineMeister.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JalreZoApp.proofMeister.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JalreZoApp.labMeister.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JalreZoApp.reefMeister.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JalreZoApp.coffeeMeister.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JalreZoApp.petcareMeister.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp = ordinals;
    }
}
