/*
 * Builds the cancel button of a dialog as a two-argument composable lambda. It resolves the
 * general_cancel string, takes a DialogDismissAction with mode 2 for the held owner from the
 * composer's stored slot, and hands both to Buttons.SizedGhostButton with the remaining options
 * left at their defaults.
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

public final class CancelButtonContent implements Function2 {
    public final HasViewModel owner;

    public CancelButtonContent(HasViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        o_2 composerImpl;
        // When the low two bits of the changed argument equal 2 and x() on the composer is true,
        // only N() runs and no button is emitted; for example, a changed value of 6 gives 6 & 3 =
        // 2.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            String title = StringResources.stringResource(composer, R.string.general_cancel);
            composerImpl = (o_2) composer;
            composerImpl.T(-882800992);
            boolean ownerChanged = composerImpl.i(this.owner);
            Object remembered = composerImpl.H();
            // A new DialogDismissAction is made only when i(owner) is true or the stored slot
            // still holds k_2.a, so repeated calls hand the button the same click object.
            if (ownerChanged || remembered == k_2.a) {
                remembered = new DialogDismissAction(this.owner, 2);
                composerImpl.e0(remembered);
            }

            Function0 onClick = (Function0) remembered;
            // p(false) is paired with the T call above and must stay after the slot is read or
            // written.
            composerImpl.p(false);
            Buttons.SizedGhostButton(title, null, false, null, onClick, composerImpl, 0, 14);
        }

        return Unit.INSTANCE;
    }
}
