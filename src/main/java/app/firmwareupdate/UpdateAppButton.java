/*
 * Builds a button from compose content: it reads the current Context from a composition local,
 * loads the update_app label and passes the label and an AppAction(context, 1) click handler to
 * Buttons.b. The handler is cached in the composer and reused across passes while the context
 * stays the same.
 */
package app.firmwareupdate;

import android.content.Context;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.launch.AppAction;
import app.ui.widgets.Buttons;
import alreno.StringResources;
import Hb.Unit;
import Ub.Function0;
import Ub.Function2;

public final class UpdateAppButton implements Function2 {
    public static final UpdateAppButton INSTANCE = new UpdateAppButton();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low bits equal to 2 plus a true x() send control to N() and an early return, so nothing
        // is read or cached.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        Context context = (Context) composerImpl2.k(AndroidCompositionLocals_androidKt.b);
        String label = StringResources.stringResource(composerImpl2, R.string.update_app);
        composerImpl2.T(843744707);
        boolean contextChanged = composerImpl2.i(context);
        Object remembered = composerImpl2.H();
        // recreate the click action only when the context changed or nothing is remembered yet
        if (contextChanged || remembered == androidx.compose.runtime.k_2.a) {
            // The cast below needs AppAction to be a Function0, because the cached object is
            // passed to Buttons.b as the click callback.
            remembered = new AppAction(context, 1);
            composerImpl2.e0(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl2.p(false);
        Buttons.b(label, null, false, 0L, onClick, composerImpl2, 0, 14);
        return Unit.INSTANCE;
    }
}
