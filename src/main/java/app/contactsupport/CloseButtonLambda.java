/*
 * Draws the close button's content: a close icon painter plus the localized "close" text, both
 * passed to B1_2.a. The content is left untouched when the composer is skipping and the flags
 * allow it.
 */
package app.contactsupport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import alreno.StringResources;
import app.settings2.DrawableResources;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.B1_2;

public final class CloseButtonLambda implements Function2 {
    /**
     * Shared stateless singleton, so every use hands Compose the same lambda object.
     */
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    public CloseButtonLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        final Composer composer = (Composer) composerArg;
        // The flags' low two bits equal 2 and the composer is skipping only when nothing needs
        // redrawing, so the group is skipped and nothing new is emitted.
        if ((((Number) flagsArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping())
            ((ComposerImpl) composer).skipToGroupEnd();
        else
            B1_2.a(DrawableResources.painterResource(R.drawable.ic_baseline_close, composer, 0), StringResources.stringResource(composer, R.string.general_close), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
