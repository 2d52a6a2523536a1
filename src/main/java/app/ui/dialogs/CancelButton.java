/*
 * Draws a small ghost button labelled with the general cancel string. Its click runs the given
 * callback through a SwitchingAction of kind 29, which rememberAction supplies.
 */
package app.ui.dialogs;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.devices.add.SwitchingAction;

import com.jalrezo.masterapp.R;

import app.ui.widgets.Buttons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;

public final class CancelButton implements Function2 {
    public final Function0 onClick;

    public CancelButton(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 lVar = (l_2) composer;
        if ((((Number) changed).intValue() & 3) != 2 || !((o_2) lVar).x()) {
            Buttons.GhostSmallButton(StringResources.string(lVar, R.string.general_cancel), null, false, 0L, (Function0) rememberAction(lVar, this.onClick), (o_2) lVar, 0, 14);
        } else {
            ((o_2) lVar).N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the wrapper only when g reports the callback as changed or H returns k_2.a. In every
     * other case it returns what H yields, between T with a fixed key and p(false).
     */
    public static final Function0 rememberAction(l_2 lVar, final Function0 function0) {
        ((o_2) lVar).T(-2035495590);
        boolean changed2 = ((o_2) lVar).g(function0);
        Object rememberedValue = ((o_2) lVar).H();
        if (changed2 || rememberedValue == k_2.a) {
            // Only this branch passes a new wrapper to e0, so a changed callback replaces the old
            // wrapper.
            rememberedValue = new SwitchingAction(29, function0);
            ((o_2) lVar).e0(rememberedValue);
        }
        // The cast throws ClassCastException if H returns something that is not a Function0.
        Function0 function02 = (Function0) rememberedValue;
        ((o_2) lVar).p(false);
        return function02;
    }
}
