/*
 * Binds a RecipeDetailFragment, one RecipeWithData and its index into a two-argument composable
 * callback. Later a Composer and an int are enough to call one of six static RecipeDetailFragment
 * methods.
 */
package com.jalrezo.masterapp.recipes.detail;

import app.brewing.project.RecipeWithData;

import kotlin.jvm.functions.Function2;

public final class RecipeDetailContentLambda implements Function2 {
    public final int index;
    public final RecipeWithData item;
    public final RecipeDetailFragment fragment;
    public final int kind;

    public RecipeDetailContentLambda(RecipeDetailFragment fragment, RecipeWithData item, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        // Both casts run before the switch, so a wrong argument type fails whatever the kind.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = (Integer) p1;
        // Kinds 0 to 4 map to the five explicit cases; any other value, such as 5 or a negative
        // one, calls updateRecipeNotes.
        switch (i) {
            case 0: return RecipeDetailFragment.updateContentView(this.fragment, this.item, this.index, composer, intValue);
            case 1: return RecipeDetailFragment.refreshBatchesWithThisRecipe(this.fragment, this.item, this.index, composer, intValue);
            case 2: return RecipeDetailFragment.updateBatchesWithThisRecipe(this.fragment, this.item, this.index, composer, intValue);
            case 3: return RecipeDetailFragment.updateRecipeUrl(this.fragment, this.item, this.index, composer, intValue);
            case 4: return RecipeDetailFragment.refreshRecipeUrl(this.fragment, this.item, this.index, composer, intValue);
            default: return RecipeDetailFragment.updateRecipeNotes(this.fragment, this.item, this.index, composer, intValue);
        }
    }
}
