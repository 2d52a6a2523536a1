/*
 * Draws the recipe screen's top bar title as a composable lambda taking a composer and an int of
 * flags. When the low two bits of the flags equal 2 and x() on the composer returns true, only N()
 * is called and no title is drawn. Otherwise the title text is the edit_recipe string in edit mode
 * and the add_recipe string outside it.
 */
package app.recipe.edit;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.ui.widgets.TopBarTextComponents;
import alreno.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecipeTitleContent implements Function2 {
    public final boolean editMode;

    public RecipeTitleContent(boolean z) {
        this.editMode = z;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        l_2 composer = (l_2) obj;
        o_2 composerImpl;
        if ((((Number) num).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            TopBarTextComponents.topBarTitle(StringResources.stringResource(composer, editMode ? R.string.edit_recipe : R.string.add_recipe), null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
