/*
 * Draws a small ghost button labelled with the general cancel string, and its click runs the
 * onCancel callback given at construction. The second argument is an int of flags. When its low
 * two bits equal 2 and the composer's x() check holds, only N() is called and nothing is drawn.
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

public final class CancelButton implements Function2 {
    public final Function0 onCancel;

    public CancelButton(Function0 function0) {
        this.onCancel = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Example: flags 6 give 6 & 3 = 2, so x() decides; flags 4 give 0 and always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).N();
        } else {
            String label = alreno.StringResources.stringResource(composer, R.string.general_cancel);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.T(1184915018);
            Function0 onCancel = this.onCancel;
            boolean changed = composerImpl.g(onCancel);
            Object rememberedValue = composerImpl.H();
            // A new ActionWrapper tagged 9 is stored through e0 only when onCancel changed or H
            // returned k_2.a; otherwise the stored one is reused.
            if (changed || rememberedValue == androidx.compose.runtime.k_2.a) {
                rememberedValue = new ActionWrapper(9, onCancel);
                composerImpl.e0(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composerImpl.p(false);
            Buttons.GhostSmallButton(label, null, false, 0L, onClick, composerImpl, 0, 14);
        }
        return Unit.a;
    }
}
