/*
 * Stateless Function2 singleton whose invoke resolves the update_failed_alert_title string through
 * the composer and draws it with b4_2.b, returning Unit. FirmwareUpdateComposables exposes it as
 * failedAlertTitleContent.
 */
package app.firmwareupdate;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import alreno.StringResources;
import Hb.Unit;
import r0.b4_2;
import Ub.Function2;

public final class UpdateFailedAlert implements Function2 {
    public static final UpdateFailedAlert INSTANCE = new UpdateFailedAlert();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With 2 or 6 the low bits match and x() decides whether N() ends the call early; with 1,
        // 3 or 7 the title is always drawn.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        String text = StringResources.stringResource(composer, R.string.update_failed_alert_title);
        b4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

        return Unit.INSTANCE;
    }
}
