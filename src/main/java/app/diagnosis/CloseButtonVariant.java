/*
 * Draws the same general close ghost button as CloseButton; only the key passed to T and the tag 7
 * given to ActionWrapper differ. When the flags' low two bits equal 2 and x() is true, it calls
 * N() instead of drawing.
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

public final class CloseButtonVariant implements Function2 {
    public final Function0 onClose;

    public CloseButtonVariant(Function0 function0) {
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
            composerImpl.T(-993813177);
            Function0 onClose = this.onClose;
            boolean changed = composerImpl.g(onClose);
            Object rememberedValue = composerImpl.H();
            // The wrapper is rebuilt and stored through e0 when g reports that onClose changed or
            // H yields k_2.a; any other pass reuses the earlier wrapper.
            if (changed || rememberedValue == androidx.compose.runtime.k_2.a) {
                rememberedValue = new ActionWrapper(7, onClose);
                composerImpl.e0(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composerImpl.p(false);
            Buttons.GhostSmallButton(label, null, false, 0L, onClick, composerImpl, 0, 14);
        }
        return Unit.a;
    }
}
