/*
 * Composable content lambda that draws a ghost button with the general alert OK label. The click
 * callback wraps the captured MutableState and is cached in the composition, so it is rebuilt only
 * when a different state object is passed in.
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

public final class AlertOkButtonContent implements Function2 {
    public final MutableState state;

    public AlertOkButtonContent(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ComposerImpl composerImpl;
        // When the low two bits of the changed mask equal 2, no input changed. If the composer is
        // also skipping, the whole body is skipped and the earlier output is kept.
        if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String text = StringResources.stringResource(composer, R.string.general_alert_ok_btn);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-2071888058);
            MutableState currentState = this.state;
            boolean changed = impl.changed(currentState);
            Object value = impl.rememberedValue();
            // The callback is created on the first composition, when nothing is remembered yet, or
            // when the state instance differs from last time. This gives the button the same
            // lambda on every other recomposition.
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new UnitScreenCallbacks(currentState, 21);
                impl.updateRememberedValue(value);
            }
            Function0 callback = (Function0) value;
            impl.end(false);
            Buttons.SizedGhostButton(text, null, false, null, callback, impl, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
