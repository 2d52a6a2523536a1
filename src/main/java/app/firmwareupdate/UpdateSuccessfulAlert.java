/*
 * Stateless Function2 singleton: invoke looks up update_successful_alert_title through the
 * composer and draws it with b4_2.b, returning Unit; FirmwareUpdateComposables wraps it as
 * successTitleContent.
 */
package app.firmwareupdate;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import alreno.StringResources;
import Hb.Unit;
import r0.b4_2;
import Ub.Function2;

public final class UpdateSuccessfulAlert implements Function2 {
    public static final UpdateSuccessfulAlert INSTANCE = new UpdateSuccessfulAlert();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking changedArg with 3 keeps bits 0 and 1; a result of 2 with a true x() calls N()
        // and returns before the title is read.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        String text = StringResources.stringResource(composer, R.string.update_successful_alert_title);
        b4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

        return Unit.INSTANCE;
    }
}
