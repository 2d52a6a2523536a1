/*
 * Builds the same close button as the other close contents, labeled with R.string.general_close,
 * but stores a ViewModelActionCallback of type 4 as its click handler. The handler is kept in the
 * composer and replaced only when i(viewModel) is true or the slot holds k_2.a.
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
public final class CloseButtonWithActionContent implements Function2 {
    public final UpdateViewModel viewModel;

    public CloseButtonWithActionContent(UpdateViewModel updateViewModel) {
        this.viewModel = updateViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 composerArg = (l_2) composer;
        o_2 composerImpl;
        // The N() branch is taken only when changed & 3 is 2, as with changed = 2 or 6, and x() is
        // true.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
            composerImpl.N();
        } else {
            String closeLabel = h7.n_2.w(composerArg, R.string.general_close);
            o_2 $composer = (o_2) composerArg;
            $composer.T(-1782904442);
            UpdateViewModel viewModel = this.viewModel;
            boolean instanceChanged = $composer.i(viewModel);
            Object it = $composer.H();
            if (instanceChanged || it == k_2.a) {
                // In ViewModelActionCallback, type 4 also ends in close().
                it = new ViewModelActionCallback(viewModel, 4);
                $composer.e0(it);
            }

            Function0 cb = (Function0) it;
            $composer.p(false);
            Buttons.GhostSmallButton(closeLabel, null, false, 0L, cb, $composer, 0, 14);
        }

        return Unit.INSTANCE;
    }
}
