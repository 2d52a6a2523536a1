/*
 * Draws a small ghost button labelled with the keep-data-and-logout string that runs the given
 * callback. The callback is wrapped once and the wrapper is remembered until a different callback
 * arrives.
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

public final class KeepDataLogoutButton implements Function2<Composer, Integer, Unit> {

    /**
     * Its identity is compared on every pass to decide whether the remembered wrapper is still
     * valid.
     */
    public final Function0<Unit> onClick;

    public KeepDataLogoutButton(final Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        if ((changedInt & 0b11) != 0b10 || !((ComposerImpl) composer).getSkipping()) {
            final String text = StringResources.stringResource(
                composer,
                R.string.keep_data_and_logout
            );
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            // Puts the remember lookup in its own replaceable group so its slot position stays the
            // same between passes; the group closes before the button is drawn.
            composerImpl.startReplaceableGroup(-2048950449);

            final Function0<Unit> onClick = this.onClick;
            final boolean changed = composerImpl.changed(onClick);
            Object value = composerImpl.rememberedValue();
            // Builds a fresh wrapper on the first composition, when the slot is empty, or when
            // onClick has changed. On any other pass the stored wrapper is passed to the button
            // again, so the button does not receive a new action object each time.
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new NoArgDelegateLambda(24, onClick);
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
