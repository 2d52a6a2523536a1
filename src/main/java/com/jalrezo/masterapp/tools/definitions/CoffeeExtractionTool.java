package com.jalrezo.masterapp.tools.definitions;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.tools.items.coffee.methods.percolation.PercolationBrewingMethod;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Coffee tool offering only the percolation brewing method as its single tab.
 */
public final class CoffeeExtractionTool extends CoffeeTool {
    /**
     * Shared singleton. Equality below treats every instance as the same tool anyway.
     */
    public static final CoffeeExtractionTool INSTANCE = new CoffeeExtractionTool(R.string.coffee_extraction,
            R.string.coffee_extraction_description, CollectionsKt.listOf(PercolationBrewingMethod.INSTANCE));

    public CoffeeExtractionTool(int titleResId, int descriptionResId, List tabs) {
        super(titleResId, descriptionResId, tabs);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CoffeeExtractionTool);
    }

    @Override
    public final int hashCode() {
        return -249475154;
    }

    @Override
    public final String toString() {
        return "CoffeeExtractionTool";
    }
}
