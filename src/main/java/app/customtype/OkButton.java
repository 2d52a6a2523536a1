/*
 * Composable content lambda that shows a ghost button labelled with the general OK alert string.
 * Its handler is a SetBooleanStateAction over the dialog-visibility state with the mode value 11,
 * and the composer keeps that handler so later passes can reuse it.
 */
package app.customtype;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.k_2;

import com.jalrezo.masterapp.R;

import app.ui.widgets.Buttons;
import app.instrument.ui.SetBooleanStateAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;

public final class OkButton implements Function2 {
    public final a0_2 $dialogVisible;

    public OkButton(a0_2 mutableState) {
        this.$dialogVisible = mutableState;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A flag whose low two bits are 2, together with x() returning true, leads to N() and an
        // early return; anything else draws the button.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        String w = StringResources.getString(composer, R.string.general_alert_ok_btn);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.T(941540844);
        boolean g10 = composerImpl2.g(this.$dialogVisible);
        a0_2 mutableState = this.$dialogVisible;
        Object H = composerImpl2.H();
        // A new action is created and passed to e0 only if g is true for the state or H returned
        // k_2.a; otherwise H's stored object is used.
        if (g10 || H == k_2.a) {
            H = new SetBooleanStateAction(mutableState, 11);
            composerImpl2.e0(H);
        }
        composerImpl2.p(false);
        // The label and the handler are the only inputs that differ between passes.
        Buttons.SizedGhostButton(w, null, false, null, (Function0) H, composerImpl2, 0, 14);
        return Unit.INSTANCE;
    }
}
