/*
 * Draws the adjustment start alert title as bold text from a string resource, through a singleton
 * that StartTitleComposable wraps.
 */
package app.ui.dialogs;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.ui.components.TextComponent;
import typography.TextWeight;
import typography.TextStyleDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;

public final class StartTitleText implements Function2 {
    public static final StartTitleText INSTANCE = new StartTitleText();

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 lVar = (l_2) composer;
        // Draws unless changed & 3 is 2 and x() is true. For changed 6, 6 & 3 = 2, so whether it
        // draws depends on x().
        if ((((Number) changed).intValue() & 3) != 2 || !((o_2) lVar).x()) {
            // TextWeight.bold is the only override passed to TextStyleDefaults, the same style
            // FailTitleText uses.
            TextComponent.Text(StringResources.string(lVar, R.string.adjustment_start_alert_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(TextWeight.bold, null, null, 0, null, null, 62).style(lVar), lVar, 0, 0, 65534);
        } else {
            ((o_2) lVar).N();
        }
        return Unit.INSTANCE;
    }
}
