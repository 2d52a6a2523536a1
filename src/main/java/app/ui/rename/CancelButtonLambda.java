/*
 * Shows a small ghost button labelled with the general cancel string, which runs onCancel through
 * a SwitchingAction. The action object is kept in the composer's slot and reused until the
 * callback changes. When the low two bits of the changed flags equal 2 and x() is true, only N()
 * runs.
 */
package app.ui.rename;

import Hb.B_2;

import Ub.a_2;
import Ub.n_2;

import app.devices.add.SwitchingAction;
import alreno.StringResources;
import app.ui.widgets.Buttons;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

public final class CancelButtonLambda implements n_2 {
    public final a_2 onCancel;

    public CancelButtonLambda(a_2 onCancel) {
        this.onCancel = onCancel;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        o_2 composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            String label = StringResources.stringResource(composer, R.string.general_cancel);
            composerImpl = (o_2) composer;
            // T opens a group with a fixed integer and p(false) follows once the stored value is
            // settled. The two calls bracket the lookup and must stay paired.
            composerImpl.T(2044902899);
            a_2 onClick = this.onCancel;
            boolean changed = composerImpl.g(onClick);
            Object remembered = composerImpl.H();
            // A new SwitchingAction is made only when g reports that onCancel changed, or when H()
            // returns the k_2.a marker. Otherwise the stored instance is passed again.
            if (changed || remembered == k_2.a) {
                // The first argument, 25 here and 24 in RenameDialogLambda, is passed as given.
                remembered = new SwitchingAction(25, onClick);
                composerImpl.e0(remembered);
            }

            composerImpl.p(false);
            Buttons.GhostSmallButton(label, null, false, 0L, (a_2) remembered, composerImpl, 0, 14);
        }

        return B_2.a;
    }
}
