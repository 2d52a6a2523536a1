/*
 * Composable content lambda that draws a ghost button with the general alert OK label. Its click
 * callback is built around the captured MutableState and remembered in the composition. Only the
 * UnitScreenCallbacks variant and the group key differ from the alert OK button content.
 */
package app.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.ui.lambdas.UnitScreenCallbacks;
import alreno.StringResources;
import app.ui.widgets.Buttons;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmButtonContent implements Function2 {
    public final MutableState state;

    public ConfirmButtonContent(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ComposerImpl composerImpl;
        // Mask bits equal to 2 mean the inputs are unchanged. If the composer is also skipping,
        // the body is bypassed and the previous output stays.
        if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String text = StringResources.stringResource(composer, R.string.general_alert_ok_btn);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-1338785895);
            MutableState currentState = this.state;
            boolean changed = impl.changed(currentState);
            Object value = impl.rememberedValue();
            // The callback is rebuilt only on first composition or when a different state object
            // arrives, which keeps the lambda given to the button stable.
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new UnitScreenCallbacks(currentState, 22);
                impl.updateRememberedValue(value);
            }
            Function0 callback = (Function0) value;
            impl.end(false);
            Buttons.SizedGhostButton(text, null, false, null, callback, impl, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
