/*
 * Builds two int arrays at class load, one indexed by ApplicationType ordinal and one by
 * ReadingsUnit ordinal, each holding a small case number for every constant listed below. Both
 * tables are filled inside the single static block and only then stored in their final fields, so
 * they are complete once class initialization ends. A switch can turn an enum value into its case
 * number with table[value.ordinal()].
 */
package app.common2;

import com.jalrezo.masterapp.enums.ApplicationType;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

// Ordinal-to-case lookup tables for switches over ApplicationType and ReadingsUnit.
public abstract class ApplicationTypeReadingsUnitMap {
    /**
     * Entries 1 to 22 follow the order written below, from generic to ristretto; any
     * ApplicationType constant not listed reads as 0.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$ApplicationType;
    /**
     * Entries 1 to 8 follow the order written below, from AlcoholByVolumeAt20C to
     * TotalDissolvedSolids; unlisted ReadingsUnit constants read as 0.
     */
    public static final int[] $SwitchMap$com$jalrezo$methods_library$measurement$readingunits$ReadingsUnit;

    static {
        // Sized by values().length, so every ordinal of the enum as loaded at run time is a valid
        // index; Java zero-fills the new array, which is why unlisted constants read as 0.
        int[] map = new int[ApplicationType.values().length];
        // Each entry sits in its own try, so a constant that cannot be resolved throws
        // NoSuchFieldError, which is swallowed; only that slot stays 0 and the remaining entries
        // are still filled.
        try {
            // For example, if generic has ordinal 0, map[0] becomes 1, so a lookup of
            // ApplicationType.generic yields case 1.
            map[ApplicationType.generic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.gin.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.tequila.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.vodka.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.whiskey.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.brandy.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.rum.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.grappa.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.liqueur.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.absinthe.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.swimmingPool.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.riffAquarium.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.coralsAquarium.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.fishAquarium.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.cat.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.dog.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.largeMammal.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.filterCoffee.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.frenchPress.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.lungo.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.espresso.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationType.ristretto.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry has been attempted, so the final field never holds a
        // partly built table.
        $SwitchMap$com$jalrezo$masterapp$enums$ApplicationType = map;
        // The second table follows the same pattern, sized by ReadingsUnit.values().length.
        int[] unitMap = new int[ReadingsUnit.values().length];
        try {
            unitMap[ReadingsUnit.AlcoholByVolumeAt20C.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[ReadingsUnit.SalinityPartsPerThousand.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[ReadingsUnit.PracticalSalinityUnits.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[ReadingsUnit.SalinitySG2020.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[ReadingsUnit.UrineSG2020Cat.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[ReadingsUnit.UrineSG2020Dog.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[ReadingsUnit.UrineSg2020LargeMammal.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            unitMap[ReadingsUnit.TotalDissolvedSolids.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$methods_library$measurement$readingunits$ReadingsUnit = unitMap;
    }
}
