/*
 * At class load, builds an array indexed by ToolBeerColorConverterInputItem ordinal that gives
 * srm, lovibond and ebc the case numbers 1, 2 and 3 for switch statements.
 */
package app.ui.beercolor;

import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem;

// Maps each input item's ordinal to its switch case index.
public abstract class ToolBeerColorConverterInputItemSwitchMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$beer_color_converter$ToolBeerColorConverterInputItem;

    static {
        int[] map = new int[ToolBeerColorConverterInputItem.values().length];
        // Each lookup is caught on its own, so a constant missing at runtime leaves its slot at 0
        // while the others still fill in.
        try {
            map[ToolBeerColorConverterInputItem.srm.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolBeerColorConverterInputItem.lovibond.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolBeerColorConverterInputItem.ebc.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$beer_color_converter$ToolBeerColorConverterInputItem = map;
    }
}
