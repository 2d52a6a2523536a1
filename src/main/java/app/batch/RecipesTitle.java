/*
 * Stateless composable lambda that shows the recipes string as a top-bar title; DialogScaffold
 * uses it through recipesTitleLambda.
 */
package app.batch;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.widgets.TopBarTextComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecipesTitle implements Function2 {

    public static final RecipesTitle INSTANCE = new RecipesTitle();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // When the low two bits are 2 and the composer may skip, the previous title stays.
        // Otherwise topBarTitle runs with flag word 0.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TopBarTextComponents.topBarTitle(h7.n_2.w(composer, R.string.recipes), null, composer, 0);
        }

        return Unit.INSTANCE;
    }

}
