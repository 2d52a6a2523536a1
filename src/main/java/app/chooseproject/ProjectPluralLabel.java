package app.chooseproject;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.ui.widgets.TopBarTextComponents;

import com.jalrezo.masterapp.R;

import functions.Function2;

import lang.Unit;

import alreno.StringResources;

/**
 * Draws the plural project title in the top bar, and skips the body when the changed flags and
 * composer allow it.
 */
public final class ProjectPluralLabel implements Function2 {

    public static final ProjectPluralLabel INSTANCE = new ProjectPluralLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        l_2 composer = (l_2) obj;
        o_2 composerImpl;
        if ((3 & ((Number) obj2).intValue()) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
            unit = Unit.INSTANCE;
        } else {
            String w = StringResources.getString(composer, R.string.project_plural);
            TopBarTextComponents.topBarTitle(w, null, composer, 0);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
