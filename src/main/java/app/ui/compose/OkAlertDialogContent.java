/*
 * Content lambda for an alert's OK button. Unless the composer takes the skip path, it renders
 * Buttons.SizedGhostButton with the general OK string as its label and the click callback given at
 * construction.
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

public final class OkAlertDialogContent implements Function2 {
    /**
     * Run by the button when it is clicked. It is stored as given, so the caller decides what a
     * click does.
     */
    public final Function0 onOkClick;

    public OkAlertDialogContent(Function0 function0) {
        this.onOkClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // A changed mask whose low bits equal 2 (for example 2 or 6) checks the composer through
        // x. Any other mask, for example 1 or 3, renders the button.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.N();
        } else {
            Buttons.SizedGhostButton(StringResources.stringResource(composer, R.string.general_alert_ok_btn), null, false, null, this.onOkClick, composer, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
