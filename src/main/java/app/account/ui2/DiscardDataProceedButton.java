/*
 * Draws a small ghost button labelled with the discard-and-proceed string that runs the given
 * click callback. One wrapper around that callback is remembered across recompositions and is
 * rebuilt only when the callback changes.
 */
package app.account.ui2;

import app.ui.compose.NoArgDelegateLambda;

import kotlin.Unit;

import com.jalrezo.masterapp.R;

import app.ui.widgets.Buttons;

import alreno.StringResources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DiscardDataProceedButton implements Function2<Composer, Integer, Unit> {

    /**
     * Captured at construction; this object's identity decides whether the remembered wrapper is
     * rebuilt.
     */
    public final Function0<Unit> onClick;

    public DiscardDataProceedButton(final Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        if ((changedInt & 0b11) != 0b10 || !((ComposerImpl) composer).getSkipping()) {
            final String text = StringResources.stringResource(
                composer,
                R.string.discard_data_and_proceed
            );
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            // The remember lookup runs inside its own replaceable group so its slot lines up on
            // every pass; the group has to be closed before the button is drawn.
            composerImpl.startReplaceableGroup(-2048945741);

            final Function0<Unit> onClick = this.onClick;
            // Compares this onClick with the one recorded on the last pass.
            final boolean changed = composerImpl.changed(onClick);
            Object value = composerImpl.rememberedValue();
            // Builds a new wrapper when onClick differs or when nothing is stored yet on the first
            // composition; otherwise it reuses the stored wrapper, so the button keeps getting the
            // same action object.
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new NoArgDelegateLambda(25, onClick);
                composerImpl.updateRememberedValue(value);
            }

            final Function0 action = (Function0) value;
            composerImpl.endReplaceableGroup();
            Buttons.GhostSmallButton(
                text,
                null,
                false,
                0L,
                action,
                composerImpl,
                0,
                14
            );
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
