/*
 * Draws the top bar title from the choose_project_style string resource, through one shared
 * instance that holds no state.
 */
package app.projects.styles;

import Hb.B_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.ui.widgets.TopBarTextComponents;

import alreno.StringResources;

import Ub.n_2;

public final class ChooseProjectStyleText implements n_2 {
    public static final ChooseProjectStyleText INSTANCE = new ChooseProjectStyleText();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l_2 composer = (l_2) composerObj;
        // With changed 6, 6 & 3 is 2, so the composer's x() is asked, and a true answer calls N()
        // and nothing is drawn. With changed 0 or 3 the mask gives 0 or 3, so the title is always
        // drawn.
        if ((((Number) changedObj).intValue() & 3) == 2) {
            o_2 composerImpl = (o_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return B_2.a;
            }
        }
        TopBarTextComponents.TopBarTitle(StringResources.getString(composer, R.string.choose_project_style), null, composer, 0);
        return B_2.a;
    }
}
