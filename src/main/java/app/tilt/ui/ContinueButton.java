/*
 * Draws a sized ghost button labelled with the continue string. Pressing it runs a
 * ResetStateAction with case 0 over the two states, which sets visibleState to false and
 * resultState to true.
 */
package app.tilt.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import com.jalrezo.masterapp.R;

import app.ui.widgets.Buttons;

import alreno.StringResources;

public final class ContinueButton implements Function2<Composer, Integer, Unit> {

    public final MutableState<Boolean> visibleState;
    public final MutableState<Boolean> resultState;

    public ContinueButton(final MutableState<Boolean> visibleState, final MutableState<Boolean> resultState) {
        this.visibleState = visibleState;
        this.resultState = resultState;
    }

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        if ((changedInt & 0b11) != 0b10 || !((ComposerImpl) composer).getSkipping()) {
            final String text = StringResources.stringResource(composer, R.string.continue_button_title);
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            // Wraps the remember lookup in its own replaceable group so the slot lines up on every
            // recomposition.
            composerImpl.startReplaceableGroup(-1389573079);

            Object value = composerImpl.rememberedValue();
            // Builds the action only when the slot is empty, on the first composition, so the two
            // state objects captured then stay in use on later passes.
            if (value == Composer.Companion.getEmpty()) {
                value = new ResetStateAction(visibleState, resultState, 0);
                composerImpl.updateRememberedValue(value);
            }

            final Function0 action = (Function0) value;
            composerImpl.endReplaceableGroup();
            // The button receives the remembered action object, so the same ResetStateAction is
            // reused each time it is drawn.
            Buttons.SizedGhostButton(text, null, false, null, action, composerImpl, 24576, 14);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
