/*
 * Composes a small ghost button labeled general_close. Its handler, a ViewModelActionCallback of
 * type 5, is kept in the composer and rebuilt only when i(viewModel) reports a change or the slot
 * holds k_2.a.
 */
package app.firmwareupdate;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.widgets.Buttons;

/** Close button that triggers {@link UpdateViewModel#close()}. */
public final class CloseButtonWithDismissContent implements Function2 {
    public final UpdateViewModel viewModel;

    public CloseButtonWithDismissContent(UpdateViewModel updateViewModel) {
        this.viewModel = updateViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 composerArg = (l_2) composer;
        o_2 composerImpl;
        // With changed = 2 or 6 and x() true, N() is called and the label and handler are skipped.
        // Any value whose low two bits are not 2, such as 0 or 1, goes through the full path.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
            composerImpl.N();
        } else {
            String closeLabel = h7.n_2.w(composerArg, R.string.general_close);
            o_2 $composer = (o_2) composerArg;
            $composer.T(-1782887162);
            UpdateViewModel viewModel = this.viewModel;
            boolean instanceChanged = $composer.i(viewModel);
            Object currentValue = $composer.H();
            if (instanceChanged || currentValue == k_2.a) {
                // Type 5 has no case of its own in ViewModelActionCallback, so it falls to the
                // default branch, which calls close().
                currentValue = new ViewModelActionCallback(viewModel, 5);
                $composer.e0(currentValue);
            }

            Function0 callback = (Function0) currentValue;
            $composer.p(false);
            Buttons.GhostSmallButton(closeLabel, null, false, 0L, callback, $composer, 0, 14);
        }

        return Unit.INSTANCE;
    }
}
