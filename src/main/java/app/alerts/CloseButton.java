/*
 * Draws a small ghost button with the localized close label that invokes the stored callback on
 * click. Its handler is an ActionWrapper remembered by the composer and rebuilt only when the
 * callback instance changes, so unchanged recompositions keep passing the same object to the
 * button.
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

public final class CloseButton implements Function2 {
    public final Function0 onClick;

    public CloseButton(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // The body is skipped only when the changed flags report no change (low two bits equal 2)
        // and the composer allows skipping.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String label = StringResources.getString(composer, R.string.general_close);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The replace group scopes the remembered handler; it is closed by end(false) before the
        // button is emitted.
        composerImpl.startReplaceGroup(1837671655);
        final Function0 callback = this.onClick;
        boolean changed = composerImpl.changed(callback);
        Object action = composerImpl.rememberedValue();
        if (changed || action == Composer.Companion.getEmpty()) {
            action = new ActionWrapper(13, callback);
            composerImpl.updateRememberedValue(action);
        }
        Function0 clickAction = (Function0) action;
        composerImpl.end(false);
        Buttons.GhostSmallButton(label, null, false, 0L, clickAction, composerImpl, 0, 14);
        return Unit.INSTANCE;
    }
}
