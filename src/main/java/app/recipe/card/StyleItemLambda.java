/*
 * Routes to one of eight recipe-card item entry points chosen by variant. It passes along the
 * stored recipe, style and unit, together with the caller's changed flags unchanged, and returns
 * whatever that entry point returns.
 */
package app.recipe.card;

import app.brewing.project.Recipe;

import functions.Function2;

import androidx.compose.runtime.Composer;

import com.jalrezo.masterapp.data.model.local.Style;

public final class StyleItemLambda implements Function2 {
    public final int variant;
    public final Style style;
    public final Recipe recipe;
    public final int unit;

    public StyleItemLambda(Recipe recipe, Style style, int unit, int variant) {
        this.variant = variant;
        this.recipe = recipe;
        this.style = style;
        this.unit = unit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        // changedArg must be an Integer itself. A Long or other Number throws ClassCastException
        // here, while the sibling lambdas accept any Number.
        int changed = ((Integer) changedArg).intValue();
        // The variants map in order: 0 total acid, 1 alre-no, 2 potential alcohol, 3 sugar in
        // honey, 4 ABV, 5 harvest Brix, 6 bitterness. Seven, and any value outside 0 to 6
        // including negatives, falls to the pH view.
        switch (i) {
            case 0:
                return RecipeCardItemsKt.invokeTotalAcidItemView(this.recipe, this.style, this.unit, composer, changed);
            case 1:
                return RecipeCardItemsKt.invokeAlreNoItemView(this.recipe, this.style, this.unit, composer, changed);
            case 2:
                return RecipeCardItemsKt.invokePotentialAlcoholItemView(this.recipe, this.style, this.unit, composer, changed);
            case 3:
                return RecipeCardItemsKt.invokeSugarInHoneyItemView(this.recipe, this.style, this.unit, composer, changed);
            case 4:
                return RecipeCardItemsKt.invokeABVItemView(this.recipe, this.style, this.unit, composer, changed);
            case 5:
                return RecipeCardItemsKt.invokeHarvestBrixItemView(this.recipe, this.style, this.unit, composer, changed);
            case 6:
                return RecipeCardItemsKt.invokeBitternessItemView(this.recipe, this.style, this.unit, composer, changed);
            default:
                return RecipeCardItemsKt.invokePHValueItemView(this.recipe, this.style, this.unit, composer, changed);
        }
    }
}
