/*
 * Draws the adjustment success message as text, passing the given string as the single format
 * argument of the string resource.
 */
package app.ui.dialogs;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.ui.components.TextComponent;
import typography.TextStyleDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;

public final class AdjustmentSuccessText implements Function2 {
    public final String value;

    public AdjustmentSuccessText(String str) {
        this.value = str;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 lVar = (l_2) composer;
        // Draws unless changed & 3 is 2 and x() is true, in which case only N() runs. For example,
        // changed 0 always draws.
        if ((((Number) changed).intValue() & 3) != 2 || !((o_2) lVar).x()) {
            TextComponent.Text(StringResources.string(R.string.adjustment_alert_successful_message, new Object[]{value}, lVar), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(null, null, null, 0, null, null, 63).style(lVar), lVar, 0, 0, 65534);
        } else {
            ((o_2) lVar).N();
        }
        return Unit.INSTANCE;
    }
}
