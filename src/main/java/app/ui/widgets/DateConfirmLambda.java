/*
 * Draws a sized ghost button labelled with the OK string. Its click handler is a DispatchLambda
 * built from onDateSelected, date and onDismiss with code 16. The handler is remembered in the
 * composer slot. It is rebuilt only when one of the three inputs is reported changed or the slot
 * holds k_2.a.
 */
package app.ui.widgets;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.ui.composables.DispatchLambda;

import alreno.StringResources;

import lang.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.Date;

public final class DateConfirmLambda implements Function2 {
    public final Function1 onDateSelected;
    public final Date date;
    public final Function0 onDismiss;

    public DateConfirmLambda(Function1 onDateSelected, Date date, Function0 onDismiss) {
        this.onDateSelected = onDateSelected;
        this.date = date;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2) {
            o_2 impl = (o_2) composer;
            if (impl.x()) {
                impl.N();
                return Unit.INSTANCE;
            }
        }
        String text = StringResources.getString(composer, R.string.general_alert_ok_btn);
        o_2 impl2 = (o_2) composer;
        impl2.T(-1645726308);
        // The non-short-circuit | means g, i and g are called for all three inputs on every pass,
        // even after the first reports a change. The Date goes through i, and the two functions go
        // through g.
        boolean flag = impl2.g(onDateSelected) | impl2.i(date) | impl2.g(onDismiss);
        Object rememberedValue = impl2.H();
        Object emptyMarker = k_2.a;
        if (flag || rememberedValue  == emptyMarker) {
            int flagC = 16;
            rememberedValue = new DispatchLambda(onDateSelected, date, onDismiss, flagC);
            impl2.e0(rememberedValue);
        }
        Function0 callback = (Function0) rememberedValue;
        // T(-1645726308) and p(false) bracket the remember step. Both run on every path that
        // reaches the button, so the pair stays matched.
        impl2.p(false);
        Buttons.SizedGhostButton(text, null, false, null, callback, impl2, 0, 14);
        return Unit.INSTANCE;
    }
}
