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
 * Draws a close icon whose content description is the general close string, so screen readers
 * announce it; skips when unchanged.
 */
public final class CloseIconButton implements Function2 {
    public static final CloseIconButton INSTANCE = new CloseIconButton();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        l_2 composer = (l_2) obj;
        o_2 composerImpl;
        if ((3 & ((Number) obj2).intValue()) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
            unit = Unit.INSTANCE;
        } else {
            IconWidgets.icon(DrawableResources.getPainter(R.drawable.ic_baseline_close, composer, 6),
                    StringResources.getString(composer, R.string.general_close), null, 0L, composer, 0, 12);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
