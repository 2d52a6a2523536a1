/*
 * Focus handler shared by three kinds of target, with kind also deciding how target is cast. Kind
 * 0 validates the coefficient input once focus leaves, and kind 1 calls t(u()) on a y8.c_2. Any
 * other kind stores hasFocus in a y8.h's l field and calls q, and on focus loss it also calls
 * t(false) and clears m.
 */
package app.ui3;

import android.view.View;

import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment;

public final class FocusChangeListener
implements View.OnFocusChangeListener {

    public final int kind;

    /**
     * Its runtime type must match kind, or the cast in onFocusChange throws ClassCastException.
     */
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind          = kind;
        this.target        = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                if (!hasFocus) {
                    //now the edittext value is unfocused, so we can check its validity
                    ((TemperatureCoefficientFragment) target).validateCoefficientInput();
                }
                return;
            }
            case 1: {
                y8.c_2 listenerTarget = (y8.c_2) target;
                // This runs on both gaining and losing focus, and hasFocus is ignored.
                listenerTarget.t(listenerTarget.u());
                return;
            }
            default: {
                y8.h stateTarget = (y8.h) target;
                stateTarget.l = hasFocus;
                stateTarget.q();
                if (!hasFocus) {
                    stateTarget.t(false);
                    stateTarget.m = false;
                }
                return;
            }
        }
    }
}
