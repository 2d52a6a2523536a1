/*
 * Builds, at class load, an int array that maps each listed CoffeeType ordinal to a case number,
 * from 1 (espresso) to 16 (other), in the order written below.
 */
package app.common2;

import com.jalrezo.masterapp.enums.CoffeeType;

// Ordinal-to-case lookup table for switches over CoffeeType.
public abstract class CoffeeTypeMap {
    /**
     * Indexed by CoffeeType.ordinal(); a constant left out of the list, or one that fails to
     * resolve, reads as 0.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$CoffeeType;

    static {
        // One slot per constant known at run time, zero-filled by Java before the entries are
        // written.
        int[] map = new int[CoffeeType.values().length];
        // A NoSuchFieldError from an unresolvable constant is caught per entry, so one missing
        // constant does not stop the others from being filled.
        try {
            map[CoffeeType.espresso.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.aeropress.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.frenchPress.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.chemex.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.v60.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.w60.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.mokaPot.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.filterCoffee.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.coldBrew.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.siphon.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.cleverDipper.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.turkishCoffee.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.staggDripper.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.kalitaWave.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.origami.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoffeeType.other.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Stored only after every entry has been attempted, so the final field never holds a
        // half-built table once initialization ends.
        $SwitchMap$com$jalrezo$masterapp$enums$CoffeeType = map;
    }
}
