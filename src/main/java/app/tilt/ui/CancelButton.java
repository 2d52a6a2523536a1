/*
 * Draws a sized ghost button labelled with the cancel string. Its action is a
 * SetBooleanStateAction over dialogState, created once and then remembered.
 */
package app.tilt.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import com.jalrezo.masterapp.R;

import app.instrument.ui.SetBooleanStateAction;
import app.ui.widgets.Buttons;

import alreno.StringResources;

public final class CancelButton implements Function2<Composer, Integer, Unit> {

    public final MutableState<Boolean> dialogState;

    public CancelButton(final MutableState<Boolean> dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        if ((changedInt & 0b11) != 0b10 || !((ComposerImpl) composer).getSkipping()) {
            final String text = StringResources.stringResource(composer, R.string.general_cancel);
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            // Keeps the remember lookup in its own replaceable group so its slot stays aligned
            // between passes.
            composerImpl.startReplaceableGroup(-1389565479);

            Object value = composerImpl.rememberedValue();
            // There is no changed check here, so the action is made only on the first composition.
            // The dialogState captured then is kept even if a different state object is passed
            // later.
            if (value == Composer.Companion.getEmpty()) {
                value = new SetBooleanStateAction(dialogState, 5);
                composerImpl.updateRememberedValue(value);
            }

            final Function0 action = (Function0) value;
            composerImpl.endReplaceableGroup();
            // The label and the remembered action are the only values set; the trailing integers
            // are passed through unchanged.
            Buttons.SizedGhostButton(text, null, false, null, action, composerImpl, 24576, 14);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
