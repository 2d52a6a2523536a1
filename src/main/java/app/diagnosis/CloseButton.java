/*
 * Draws a small ghost button labelled with the general close string, and its click runs the
 * onClose callback. It calls N() instead of drawing when the flags' low two bits equal 2 and x()
 * holds, as with flags 2 or 6.
 */
package app.diagnosis;

import Hb.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import Ub.Function0;

import Ub.Function2;

import app.ui.widgets.Buttons;

import app.ui.dialogs.ActionWrapper;

public final class CloseButton implements Function2 {
    public final Function0 onClose;

    public CloseButton(Function0 function0) {
        this.onClose = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).N();
        } else {
            String label = alreno.StringResources.stringResource(composer, R.string.general_close);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The key 689797412 differs from the ones the other diagnosis buttons pass to T. T is
            // paired with the p(false) call that follows the lookup.
            composerImpl.T(689797412);
            Function0 onClose = this.onClose;
            boolean changed = composerImpl.g(onClose);
            Object rememberedValue = composerImpl.H();
            // Reuse the remembered click action unless the callback changed.
            if (changed || rememberedValue == androidx.compose.runtime.k_2.a) {
                // The wrapper is tagged 6, while CloseButtonVariant uses 7 for the same label.
                rememberedValue = new ActionWrapper(6, onClose);
                composerImpl.e0(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composerImpl.p(false);
            Buttons.GhostSmallButton(label, null, false, 0L, onClick, composerImpl, 0, 14);
        }
        return Unit.a;
    }
}
