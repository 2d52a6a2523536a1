/*
 * Composable content that draws a fermentation heading and then the recipe's fermentation time as
 * a pluralized day count, returning Unit.
 */
package app.recipe.card;

import app.brewing.project.Recipe;

import base.Unit;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resource.cache.ResourceAccess;

import com.jalrezo.masterapp.R;

import app.ui.widgets.TextComponents;

import alreno.StringResources;

import java.util.Arrays;

public final class FermentationDaysLambda implements Function2 {
    public final Recipe recipe;

    public FermentationDaysLambda(Recipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) composerArg;
        // The body runs unless the low two bits of changed equal 2 and the ComposerImpl's x()
        // returns true. In that case only N() is called. Because of the short-circuit, the
        // ComposerImpl cast happens only when the bits equal 2.
        if ((((Number) changedArg).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).x()) {
            RecipeCardItemsKt.TextHeading(StringResources.string(composer, R.string.fermentation), composer, 0);
            int pluralsId = R.plurals.x_days;
            Object[] formatArgs = new Object[1];
            Recipe recipe = this.recipe;
            // The day count is used twice: as the quantity that selects the plural form and as the
            // one format argument. For 5 days, quantity 5 picks the form and 5 fills its
            // placeholder.
            int fermentationDays = recipe.getFermentationDays();
            formatArgs[0] = Integer.valueOf(recipe.getFermentationDays());
            String quantityString = ResourceAccess.resources(composer, 0).getQuantityString(pluralsId, fermentationDays, Arrays.copyOf(formatArgs, 1));
            TextComponents.styledTextWithOptions(quantityString, null, null, null, 0, 0, composer, 0, 62);
        } else {
            composerImpl.N();
        }
        return Unit.INSTANCE;
    }
}
