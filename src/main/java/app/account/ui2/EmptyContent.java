/*
 * Composes nothing, as a stateless singleton for a slot that needs content but shows none.
 */
package app.account.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmptyContent implements Function2<Composer, Integer, Unit> {

    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        // The check stays so that a skippable pass still ends its group through skipToGroupEnd.
        if ((changedInt & 0b11) != 0b10 || !((ComposerImpl) composer).getSkipping()) {
            // nothing is drawn
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
