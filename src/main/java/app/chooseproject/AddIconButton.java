package app.chooseproject;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import functions.Function2;

import icons.IconWidgets;

import lang.Unit;

import app.settings2.DrawableResources;
import alreno.StringResources;

/**
 * Draws the add icon with the add string as its content description; the body is skipped when
 * nothing changed.
 */
public final class AddIconButton implements Function2 {
    public static final AddIconButton INSTANCE = new AddIconButton();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        l_2 composer = (l_2) obj;
        o_2 composerImpl;
        if ((3 & ((Number) obj2).intValue()) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
            unit = Unit.INSTANCE;
        } else {
            IconWidgets.icon(DrawableResources.getPainter(R.drawable.ic_baseline_add_circle, composer, 6),
                    StringResources.getString(composer, R.string.add), null, 0L, composer, 0, 12);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
