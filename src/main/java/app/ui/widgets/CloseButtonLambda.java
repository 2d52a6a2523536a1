/*
 * Composes a small ghost button that shows the general_close string and runs onClose when pressed.
 * The click action is a SwitchingAction held in the composer's remembered slot inside a replace
 * group. It is rebuilt only when onClose changes or nothing has been stored yet.
 */
package app.ui.widgets;

import Hb.Unit;
import Ub.Function0;
import Ub.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.devices.add.SwitchingAction;
import com.jalrezo.masterapp.R;
import alreno.StringResources;

public final class CloseButtonLambda implements Function2 {
    public final Function0 onClose;

    public CloseButtonLambda(Function0 onClose) {
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p3, Object p4) {
        Object result;
        Composer composer = (Composer)p3;
        ComposerImpl skippingComposer;
        // When the low two bits of the int argument equal 2 and the composer reports skipping,
        // nothing is emitted and Unit is returned.
        if((((Number)p4).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl)composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
            result = Unit.INSTANCE;
        }
        else {
            String label = StringResources.stringResource(composer, R.string.general_close);
            ComposerImpl composerImpl = (ComposerImpl)composer;
            Function0 onClose = this.onClose;
            composerImpl.startReplaceGroup(2015407942);
            boolean changed = composerImpl.changed(((Object)onClose));
            Object remembered = composerImpl.rememberedValue();
            // Reusing the stored action while onClose is unchanged hands GhostSmallButton the same
            // object on every recomposition.
            if(changed || remembered == androidx.compose.runtime.k_2.a) {
                remembered = new SwitchingAction(10, onClose);
                composerImpl.updateRememberedValue(remembered);
            }

            // closes the replace group
            composerImpl.p(false);
            Buttons.GhostSmallButton(label, null, false, 0L, ((Function0)remembered), composerImpl, 0, 14);
            result = Unit.INSTANCE;
        }

        return result;
    }
}
