/*
 * Builds the change button of a dialog as a two-argument composable lambda, in the same way as the
 * cancel button. It differs only in the change_button_title string, its T key and the mode 1
 * passed to DialogDismissAction, so the owner's dismiss logic can tell the two buttons apart.
 */
package app.customtype;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import alreno.StringResources;

import app.ui.widgets.Buttons;

public final class ChangeButtonContent implements Function2 {
    public final HasViewModel owner;

    public ChangeButtonContent(HasViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        o_2 composerImpl;
        // Only N() runs when the low two bits of the changed argument are 2 and x() on the
        // composer is true; otherwise the button is built below.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            String title = StringResources.stringResource(composer, R.string.change_button_title);
            composerImpl = (o_2) composer;
            composerImpl.T(-882815498);
            // Reuse the remembered click action unless the owner changed.
            boolean ownerChanged = composerImpl.i(this.owner);
            Object remembered = composerImpl.H();
            if (ownerChanged || remembered == k_2.a) {
                // Mode 1 marks this as the change action; the cancel button passes 2 to the same
                // class.
                remembered = new DialogDismissAction(this.owner, 1);
                composerImpl.e0(remembered);
            }

            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            // The 0 and 14 passed after the composer are forwarded unchanged; only the title and
            // onClick vary between the two buttons.
            Buttons.SizedGhostButton(title, null, false, null, onClick, composerImpl, 0, 14);
        }

        return Unit.INSTANCE;
    }
}
