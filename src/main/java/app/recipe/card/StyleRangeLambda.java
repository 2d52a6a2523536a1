/*
 * Forwards to the final-gravity entry point for variant 0, or to the original-gravity entry point
 * for any other variant. It passes the stored recipe, style, low and high bounds and the caller's
 * changed flags, and returns that call's result.
 */
package app.recipe.card;

import app.brewing.project.Recipe;

import functions.Function2;

import androidx.compose.runtime.Composer;

import com.jalrezo.masterapp.data.model.local.Style;

public final class StyleRangeLambda implements Function2 {
    public final int variant;
    public final int high;
    public final int low;
    public final Style style;
    public final Recipe recipe;

    public StyleRangeLambda(Recipe recipe, Style style, int low, int high, int variant) {
        this.variant = variant;
        this.recipe = recipe;
        this.style = style;
        this.low = low;
        this.high = high;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        // Requires an Integer exactly; any other Number type throws ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        // Variant 0 means final gravity here but original gravity in GravityItemViewLambda, so the
        // two numberings are reversed.
        switch (i) {
            case 0:
                return RecipeCardItemsKt.invokeFinalGravityItemView(this.recipe, this.style, this.low, this.high, composer, changed);
            default:
                return RecipeCardItemsKt.invokeOriginalGravityItemView(this.recipe, this.style, this.low, this.high, composer, changed);
        }
    }
}
