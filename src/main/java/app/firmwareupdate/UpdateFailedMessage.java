/*
 * Stateless Function2 singleton that builds the update_failed_alert_msg text with the device
 * string as its format argument and draws it with b4_2.b. FirmwareUpdateComposables exposes it as
 * failedAlertMessageContent.
 */
package app.firmwareupdate;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import alreno.StringResources;
import Hb.Unit;
import r0.b4_2;
import Ub.Function2;

public final class UpdateFailedMessage implements Function2 {
    public static final UpdateFailedMessage INSTANCE = new UpdateFailedMessage();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        // The device label is resolved first, through the same composer, and passed as the only
        // element of the argument array.
        String text = StringResources.formattedString(
                R.string.update_failed_alert_msg,
                new Object[]{StringResources.stringResource(composer, R.string.device)},
                composer
        );
        b4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

        return Unit.INSTANCE;
    }
}
