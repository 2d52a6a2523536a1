/*
 * Composable content that renders the original-gravity item for variant 0 and the final-gravity
 * item for any other variant, from the stored recipe, style and gravity. Both branches use the
 * same skip check and return Unit.
 */
package app.recipe.card;

import app.brewing.project.Recipe;

import base.Unit;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.data.model.local.Style;

public final class GravityItemViewLambda implements Function2 {
    public final int variant;
    public final int gravity;
    public final Style style;
    public final Recipe recipe;

    public GravityItemViewLambda(Recipe recipe, Style style, int gravity, int variant) {
        this.variant = variant;
        this.recipe = recipe;
        this.style = style;
        this.gravity = gravity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        ComposerImpl composerImpl;
        switch (i) {
            case 0:
                // The ComposerImpl cast is reached only when the low two bits of changed are 2.
                // The item view always receives 0 as its own changed argument and does not get the
                // caller's flags.
                if ((changed & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.OriginalGravityItemView(this.recipe, this.style, this.gravity, composer, 0);
                } else {
                    composerImpl.N();
                }
                break;
            default:
                if ((changed & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
                    RecipeCardItemsKt.FinalGravityItemView(this.recipe, this.style, this.gravity, composer, 0);
                } else {
                    composerImpl.N();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
