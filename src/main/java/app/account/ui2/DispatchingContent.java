/*
 * Defers one of three composable calls, picked by kind, and holds the text, action and flags it
 * passes on when invoked.
 */
package app.account.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.dialogs.DeviceNameDialogKt;

import actions.TextActionKt;

public final class DispatchingContent implements Function2<Composer, Integer, Unit> {

    public final int kind;
    public final String text;
    public final Function0<Unit> onAction;
    public final int flags;

    /**
     * The arguments come in a different order from the fields: flags first, then kind, action and
     * text.
     */
    public DispatchingContent(final int flags, final int kind, final Function0<Unit> onAction, final String text) {
        this.kind = kind;
        this.text = text;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        int updateFlags;

        switch (kind) {
            case 0:
                // Sets the lowest bit of the stored flags so the repeated call recomposes instead
                // of skipping.
                updateFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CollectorWrapper.content(text, onAction, composer, updateFlags);
                break;
            case 1:
                updateFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DeviceNameDialogKt.DeviceNameDialog(text, onAction, composer, updateFlags);
                break;
            default:
                // Any kind other than 0 or 1 passes the stored flags as an ordinary argument and
                // the incoming changedInt as the composer flags, then returns that call's result.
                final int changed = changedInt;
                return (Unit) TextActionKt.TextAction(text, onAction, flags, composer, changed);
        }

        return Unit.INSTANCE;
    }

}
