/*
 * Composable content lambda that shows a ghost button labelled with the general OK alert string.
 * The click handler wraps the dialog-visibility state in a SetBooleanStateAction with the mode
 * value 20, and the composer keeps that handler so it is not rebuilt on each pass.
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

public final class ConfirmButton implements Function2 {
    public final a0_2 $dialogVisible;

    public ConfirmButton(a0_2 mutableState) {
        this.$dialogVisible = mutableState;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Returns right after N() only for a flag whose low two bits are 2 while x() is true;
        // every other case draws the button.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        String w = StringResources.getString(composer, R.string.general_alert_ok_btn);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.T(-577441185);
        boolean g10 = composerImpl2.g(this.$dialogVisible);
        a0_2 mutableState = this.$dialogVisible;
        Object H = composerImpl2.H();
        // Either g reporting true for the state or H returning k_2.a causes a fresh action to be
        // built and stored with e0; otherwise H's object is the handler.
        if (g10 || H == k_2.a) {
            H = new SetBooleanStateAction(mutableState, 20);
            composerImpl2.e0(H);
        }
        composerImpl2.p(false);
        // Only the label and the handler vary; the other arguments stay constant.
        Buttons.SizedGhostButton(w, null, false, null, (Function0) H, composerImpl2, 0, 14);
        return Unit.INSTANCE;
    }
}
