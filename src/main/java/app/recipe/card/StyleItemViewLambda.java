/*
 * Composable content that draws one of eight recipe-card item views for the stored recipe and
 * style, with the view chosen by variant. Every branch repeats the same pattern: cast the
 * composer, run the skip check on the low two bits of changed, either draw the view with 0 as its
 * changed value or call N(), then return Unit. Adding a view means adding a case with that same
 * pattern.
 */
package app.recipe.card;

import app.brewing.project.Recipe;

import base.Unit;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.data.model.local.Style;

public final class StyleItemViewLambda implements Function2 {
    public final int variant;
    public final Style style;
    public final Recipe recipe;

    public StyleItemViewLambda(Recipe recipe, Style style, int variant) {
        this.variant = variant;
        this.recipe = recipe;
        this.style = style;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composerImpl;
        // The numbering differs from StyleItemLambda: here 0 is ABV, 1 bitterness, 2 harvest Brix,
        // 3 sugar in honey, 4 potential alcohol, 5 total acid and 6 pH. A variant value therefore
        // cannot be reused between the two classes.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The ComposerImpl cast and x() are reached only when the low two bits equal 2, so
                // any Composer works whenever the body must draw. changedArg may be any Number.
                if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    // The caller's changed flags are not forwarded; each view receives 0.
                    RecipeCardItemsKt.ABVItemView(this.recipe, this.style, composer, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.BitternessItemView(this.recipe, this.style, composer, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.HarvestBrixItemView(this.recipe, this.style, composer, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.SugarInHoneyItemView(this.recipe, this.style, composer, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.PotentialAlcoholItemView(this.recipe, this.style, composer, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.TotalAcidItemView(this.recipe, this.style, composer, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.PHValueItemView(this.recipe, this.style, composer, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
            // Seven and every value outside 0 to 6, including negatives, draws the alre-no item
            // view.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.AlreNoItemView(this.recipe, this.style, composer, 0);
                } else {
                    composerImpl.N();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
