/*
 * Builds a lookup from ToolWineMultiConversionInputItem ordinals to case numbers 1 to 6, so a
 * switch can index the array by a constant's ordinal.
 */
package app.tools.switchmap;

import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionInputItem;

/**
 * Maps {@link ToolWineMultiConversionInputItem} constants to switch case numbers.
 */
public abstract class InputItemSwitchMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$wine_multi_conversion$ToolWineMultiConversionInputItem;

    static {
        // Sized from values() so every ordinal has a slot; slots not set below stay 0.
        int[] map = new int[ToolWineMultiConversionInputItem.values().length];
        // Each constant is set in its own try, so a constant missing at run time
        // (NoSuchFieldError) skips only its own entry; for example, brix still maps to 1 if babo
        // is absent.
        try {
            map[ToolWineMultiConversionInputItem.brix.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolWineMultiConversionInputItem.babo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolWineMultiConversionInputItem.baume.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolWineMultiConversionInputItem.kmw.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolWineMultiConversionInputItem.oechsle.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolWineMultiConversionInputItem.sg.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$wine_multi_conversion$ToolWineMultiConversionInputItem = map;
    }
}
