/*
 * Composable body that takes a composer and an integer change mask, then shows a sized ghost
 * button. The button is labelled with the general cancel string and uses the stored callback as
 * its click action.
 */
package app.project.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import alreno.StringResources;
import app.ui.widgets.Buttons;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CancelButtonContent implements Function2 {
    public final Function0 $onCancel;

    public CancelButtonContent(Function0 onCancel) {
        this.$onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        // Drawing is skipped, and only N() is called, when the mask's low two bits equal 2 and x()
        // returns true. A mask of 6 (binary 110) has low bits 2, so the outcome then depends on
        // x().
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            Buttons.SizedGhostButton(StringResources.stringResource(composer, R.string.general_cancel), null, false, null, this.$onCancel, composer, 0, 14);
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.INSTANCE;
    }
}
