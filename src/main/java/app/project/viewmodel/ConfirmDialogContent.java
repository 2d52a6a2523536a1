/*
 * Composable body for an OK button. It reads the general OK string, gets a SequentialAction that
 * combines the confirm and dismiss callbacks, and passes that action to a sized ghost button as
 * its click handler. The action is kept in the composer between calls. A new one is built only
 * when g() reports a change for either callback or the stored value is k_2.a.
 */
package app.project.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.instrument.ui.SequentialAction;
import alreno.StringResources;
import app.ui.widgets.Buttons;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;

    public ConfirmDialogContent(Function0 onConfirm, Function0 onDismiss) {
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        // Same guard as the cancel button: when the mask's low two bits are 2 and x() is true,
        // only N() runs and no button is emitted.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            String okText = StringResources.stringResource(composer, R.string.general_alert_ok_btn);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.T(114656835);
            Function0 onConfirm = this.$onConfirm;
            boolean confirmChanged = composerImpl.g(onConfirm);
            Function0 onDismiss = this.$onDismiss;
            // This is a bitwise OR, not ||, so g() is called for both callbacks on every pass,
            // even after the first one already reports a change.
            boolean anyChanged = confirmChanged | composerImpl.g(onDismiss);
            Object remembered = composerImpl.H();
            // Reuses the remembered action unless one of the callbacks changed.
            if (anyChanged || remembered == androidx.compose.runtime.k_2.a) {
                remembered = new SequentialAction(onConfirm, onDismiss, 1);
                composerImpl.e0(remembered);
            }
            composerImpl.p(false);
            Buttons.SizedGhostButton(okText, null, false, null, (Function0) remembered, composer, 0, 14);
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.INSTANCE;
    }
}
