/*
 * Stateless Function2 singleton rendering the update_download_failed_alert_msg string: invoke
 * looks it up through the composer and passes it to b4_2.b, returning Unit. Its INSTANCE becomes
 * downloadFailedMessageContent in FirmwareUpdateComposables.
 */
package app.firmwareupdate;

import com.jalrezo.masterapp.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import alreno.StringResources;
import Hb.Unit;
import r0.b4_2;
import Ub.Function2;

public final class DownloadFailedMessage implements Function2 {
    public static final DownloadFailedMessage INSTANCE = new DownloadFailedMessage();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A changed value whose low two bits are 2, such as 2 or 6, can skip the lookup and
        // drawing when x() returns true; any other value draws.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        String text = StringResources.stringResource(composer, R.string.update_download_failed_alert_msg);
        b4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

        return Unit.INSTANCE;
    }
}
