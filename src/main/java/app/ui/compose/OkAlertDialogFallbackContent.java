/*
 * Same OK-button content as OkAlertDialogContent, kept as its own type. It renders
 * Buttons.SizedGhostButton labeled with the general OK string, unless the composer takes the skip
 * path, and forwards clicks to the callback it was built with.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.widgets.Buttons;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;

public final class OkAlertDialogFallbackContent implements Function2 {
    /**
     * The click handler, held unchanged. Its owner controls what happens after OK is pressed.
     */
    public final Function0 onOkClick;

    public OkAlertDialogFallbackContent(Function0 function0) {
        this.onOkClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Example: a mask of 6 masks to 2 and reaches the check through x, while a mask of 0 masks
        // to 0 and draws.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.N();
        } else {
            Buttons.SizedGhostButton(StringResources.stringResource(composer, R.string.general_alert_ok_btn), null, false, null, this.onOkClick, composer, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
