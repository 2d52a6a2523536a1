/*
 * Shows a small ghost button with the localized reset-alert label; clicking it runs the stored
 * callback through an ActionWrapper. The wrapper lives in the composer's remembered slot inside a
 * replace group, so recompositions with an unchanged callback pass the same handler to the button.
 */
package app.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import app.ui.dialogs.ActionWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;
import app.ui.widgets.Buttons;

public final class ResetAlertButton implements Function2 {
    public final Function0 onClick;

    public ResetAlertButton(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Flags whose low two bits equal 2 mean nothing changed; with skipping allowed the body
        // returns early without emitting anything.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String label = StringResources.getString(composer, R.string.easydens_interaction_reset_alert_btn);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(646336962);
        final Function0 callback = this.onClick;
        // Reuse the remembered action unless the callback changed.
        boolean changed = composerImpl.changed(callback);
        Object action = composerImpl.rememberedValue();
        // The empty sentinel means this is the first composition, so a wrapper must be created
        // even when the callback did not change.
        if (changed || action == Composer.Companion.getEmpty()) {
            action = new ActionWrapper(11, callback);
            composerImpl.updateRememberedValue(action);
        }
        Function0 clickAction = (Function0) action;
        composerImpl.end(false);
        Buttons.GhostSmallButton(label, null, false, 0L, clickAction, composerImpl, 0, 14);
        return Unit.INSTANCE;
    }
}
