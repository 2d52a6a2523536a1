/*
 * Maps each MixedPhasesMethodInputItems constant's ordinal to a fixed case number, from 1 for tds
 * up to 5 for brewedWater, for use by switch statements over that enum. The table is built once in
 * the static initializer and sized by the enum's constant count at run time.
 */
package app.tools.coffee;

import com.jalrezo.masterapp.tools.items.coffee.methods.mixed_phase.MixedPhasesMethodInputItems;

public abstract class MixedPhasesInputItemsMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$coffee$methods$mixed_phase$MixedPhasesMethodInputItems;

    static {
        int[] mapping = new int[MixedPhasesMethodInputItems.values().length];
        // If a listed constant is missing at run time, the NoSuchFieldError is swallowed and its
        // slot stays 0, which matches no case; unlisted constants also stay 0.
        try {
            mapping[MixedPhasesMethodInputItems.tds.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MixedPhasesMethodInputItems.tdsLastDrops.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MixedPhasesMethodInputItems.brewedCoffee.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MixedPhasesMethodInputItems.coffeeBeans.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MixedPhasesMethodInputItems.brewedWater.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$coffee$methods$mixed_phase$MixedPhasesMethodInputItems = mapping;
    }
}
