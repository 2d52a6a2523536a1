/*
 * Holds a static table with one slot per BrewingMethod constant, turning an enum position into a
 * small case number for switch statements.
 */
package app.coffee.ui;

import app.common2.BrewingMethod;

public abstract class InstrumentSwitchMap {
    public static final int[] $SwitchMap$app$common2$BrewingMethod;

    static {
        // Slots 1, 0 and 2 get 1, 2 and 3, so with three constants the table is {2, 1, 3}; any
        // slot left unset stays 0, and a missing field skips only its own entry.
        int[] switchMap = new int[BrewingMethod.values().length];
        try {
            BrewingMethod immersion = BrewingMethod.immersion;
            switchMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            BrewingMethod immersion = BrewingMethod.immersion;
            switchMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            BrewingMethod immersion = BrewingMethod.immersion;
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$common2$BrewingMethod = switchMap;
    }
}
