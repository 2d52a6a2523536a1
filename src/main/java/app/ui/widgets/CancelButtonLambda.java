/*
 * Draws a sized ghost button labelled with the cancel string. Its click handler is a
 * SwitchingAction that wraps onCancel. The handler sits in the composer's remembered slot, between
 * T(-1645719633) and p(false), and is rebuilt only when g(onCancel) reports true or the slot holds
 * k_2.a.
 */
package app.ui.widgets;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.devices.add.SwitchingAction;

import alreno.StringResources;

import lang.Unit;

import functions.Function0;
import functions.Function2;

public final class CancelButtonLambda implements Function2 {
    public final Function0 onCancel;

    public CancelButtonLambda(Function0 onCancel) {
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        // When the low two bits of the changed value equal 2 and x() returns true, N() is called
        // and nothing is drawn.
        if ((((Number) changedObject).intValue() & 3) == 2) {
            o_2 impl = (o_2) composer;
            if (impl.x()) {
                impl.N();
                return Unit.INSTANCE;
            }
        }
        String text = StringResources.getString(composer, R.string.general_cancel);
        o_2 impl2 = (o_2) composer;
        impl2.T(-1645719633);
        boolean flag = impl2.g(onCancel);
        Object rememberedValue = impl2.H();
        Object emptyMarker = k_2.a;
        // A new SwitchingAction, built with code 12, replaces the remembered value only in these
        // two cases. Otherwise the object read through H() is reused, so the button keeps the same
        // callback instance across calls.
        if (flag || rememberedValue  == emptyMarker) {
            int flagC = 12;
            rememberedValue = new SwitchingAction(flagC, onCancel);
            impl2.e0(rememberedValue);
        }
        Function0 callback = (Function0) rememberedValue;
        impl2.p(false);
        Buttons.SizedGhostButton(text, null, false, null, callback, impl2, 0, 14);
        return Unit.INSTANCE;
    }
}
