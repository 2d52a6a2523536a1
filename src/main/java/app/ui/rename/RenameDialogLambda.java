/*
 * Shows a small ghost button labelled with the change-name string, which runs onRename through a
 * SwitchingAction. It works like CancelButtonLambda but uses a different group integer and a
 * SwitchingAction argument of 24. When the low two bits of the changed flags equal 2 and x() is
 * true, only N() runs.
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

public final class RenameDialogLambda implements n_2 {
    public final a_2 onRename;

    public RenameDialogLambda(a_2 onRename) {
        this.onRename = onRename;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        o_2 composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            String label = StringResources.stringResource(composer, R.string.easydens_interaction_change_name);
            composerImpl = (o_2) composer;
            // T and the later p(false) bracket the remembered-value lookup, so they must stay
            // paired.
            composerImpl.T(2044898646);
            a_2 onClick = this.onRename;
            boolean changed = composerImpl.g(onClick);
            Object remembered = composerImpl.H();
            // The stored SwitchingAction is replaced only when g reports that onRename changed, or
            // when H() returns the k_2.a marker. Otherwise the same instance reaches the button.
            if (changed || remembered == k_2.a) {
                remembered = new SwitchingAction(24, onClick);
                composerImpl.e0(remembered);
            }

            composerImpl.p(false);
            Buttons.GhostSmallButton(label, null, false, 0L, (a_2) remembered, composerImpl, 0, 14);
        }

        return B_2.a;
    }
}
